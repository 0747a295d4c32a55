package app.media;

import android.media.metrics.LogSessionId;

import B2.k_2;

public abstract class LogSessionHelper {
    public static void render(k_2 arg, j2.D sessionSource) {
        j2.C_2 holder = sessionSource.a;
        // getClass() fails fast with NullPointerException when the holder is null.
        holder.getClass();
        LogSessionId provideLogSessionId = holder.a;
        LogSessionId LOG_SESSION_ID_NONE = LogSessionId.LOG_SESSION_ID_NONE;
        // arg.b stays untouched unless this check fails.
        if (!j2.A_2.j(provideLogSessionId)) {
            arg.b.setString("log-session-id", provideLogSessionId.getStringId());
        }
    }
}
