package stark.common.basic.utils;

import android.os.SystemClock;

/** Replacement for the stark framework's FastClickUtil. */
public final class FastClickUtil {
    private static final long INTERVAL_MS = 500;
    private static long sLastClick = -1;

    private FastClickUtil() {
    }

    /** True when called again within 500 ms of the last accepted click; only accepted clicks restart the interval. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClick >= 0 && now - sLastClick < INTERVAL_MS) {
            return true;
        }
        sLastClick = now;
        return false;
    }
}
