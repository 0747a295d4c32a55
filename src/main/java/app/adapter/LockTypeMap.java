/*
 * Maps each LockType ordinal to a case number: SINGLE to 1, RECYCLE to 2 and TIMING to 3.
 */
package app.adapter;

import com.valtaza.playphone.lib.db.LockType;

/**
 * Switch table from {@link LockType} constants to case indices.
 */
public abstract class LockTypeMap {
    /**
     * Sized to every LockType constant, and constants not listed stay 0. Each NoSuchFieldError is
     * caught, so a constant missing at run time leaves its slot at 0 instead of failing class
     * initialisation.
     */
    public static final int[] $SwitchMap$com$stark$playphone$lib$db$LockType = new int[LockType.values().length];

    static {
        try {
            $SwitchMap$com$stark$playphone$lib$db$LockType[LockType.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stark$playphone$lib$db$LockType[LockType.RECYCLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$stark$playphone$lib$db$LockType[LockType.TIMING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
