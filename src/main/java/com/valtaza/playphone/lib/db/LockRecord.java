package com.valtaza.playphone.lib.db;

import androidx.annotation.Keep;

/**
 * One finished lock, a row of tb_lock_rec: when it started, how long it was to last, and whether it was
 * ended early.
 */
@Keep
public class LockRecord {
    public int id;

    public long lockTime;

    public long lockDuration;

    public boolean isForceExit;
}
