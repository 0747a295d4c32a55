package l3;

import android.util.Log;

/**
 * ExoPlayer's Log under the obfuscated name CallbackAdapter uses: L = w(tag, message), handed on to
 * android.util.Log.
 */
public final class b_2 {
    private b_2() {
    }

    public static void L(String tag, String message) {
        Log.w(tag, message);
    }
}
