/*
 * Holds lifetime lock totals, loaded once from the lockData preferences on the first getInstance.
 * Each total starts at 0 when nothing is stored.
 */
package com.valtaza.playphone.lib;

import com.blankj.utilcode.util.SPUtils;

/**
 * 统计数据
 */
public final class LockStats {
    public static LockStats instance;

    public int lockCount;
    public int forceExitCount;
    public long lockDuration;

    public SPUtils spUtils;

    public static synchronized LockStats getInstance() {
        if (instance == null) {
            LockStats obj = new LockStats();
            obj.spUtils = SPUtils.getInstance("lockData");
            obj.lockCount = obj.spUtils.getInt("total_lock_count", 0);
            obj.forceExitCount = obj.spUtils.getInt("total_force_exit_count", 0);
            obj.lockDuration = obj.spUtils.getLong("total_lock_duration", 0);
            instance = obj;
        }
        return instance;
    }
}
