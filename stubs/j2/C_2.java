package j2;

import android.media.metrics.LogSessionId;

/**
 * ExoPlayer's PlayerId.LogSessionIdApi31 under its obfuscated name; a is the platform LogSessionId.
 */
public final class C_2 {
    public final LogSessionId a;

    public C_2(LogSessionId logSessionId) {
        this.a = logSessionId;
    }
}
