package j2;

import android.media.metrics.LogSessionId;

/**
 * The obfuscated ExoPlayer API-31 helper whose j(id) tells whether a LogSessionId is LOG_SESSION_ID_NONE.
 */
public final class A_2 {
    private A_2() {
    }

    public static boolean j(LogSessionId logSessionId) {
        return LogSessionId.LOG_SESSION_ID_NONE.equals(logSessionId);
    }
}
