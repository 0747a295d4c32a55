package l3;

import android.os.Build;

/**
 * ExoPlayer's Util under its obfuscated name: a = SDK_INT, j = constrainValue(value, min, max).
 */
public final class y_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private y_2() {
    }

    public static long j(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
