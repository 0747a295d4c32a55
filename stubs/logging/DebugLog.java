package logging;

import android.util.Log;

/**
 * CameraX's Logger under the name MultiHandler uses: debug messages go to android.util.Log.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
