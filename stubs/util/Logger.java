package util;

import android.util.Log;

/**
 * ExoPlayer's Log (com.google.android.exoplayer2.util.Log) under the name CallbackHandler uses: warnings and errors
 * go to android.util.Log.
 */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
