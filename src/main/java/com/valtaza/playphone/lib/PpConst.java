/*
 * Weekday bit flags, one bit each from 1 to 64, so any set of days fits in one byte; flags 1 and 3
 * together give 1 | 4 = 5.
 */
package com.valtaza.playphone.lib;

import androidx.annotation.Keep;

@Keep
public class PpConst {

    public static final byte FLAG_WEEK_1 = 1;
    public static final byte FLAG_WEEK_2 = 2;
    public static final byte FLAG_WEEK_3 = 4;
    public static final byte FLAG_WEEK_4 = 8;
    public static final byte FLAG_WEEK_5 = 16;
    public static final byte FLAG_WEEK_6 = 32;
    public static final byte FLAG_WEEK_7 = 64;
}
