/*
 * Kinds of lock task; tasks can be looked up by kind.
 */
package com.valtaza.playphone.lib.db;

import androidx.annotation.Keep;

@Keep
public enum LockType {
    SIMPLE, SINGLE, RECYCLE, TIMING,
}
