package util;

import android.os.Build;

/**
 * ExoPlayer's Util.SDK_INT under the renamed name DeviceIdCache uses: the platform API level.
 */
public final class Platform {
    public static final int level = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
