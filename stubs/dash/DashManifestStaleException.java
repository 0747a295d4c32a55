package dash;

import java.io.IOException;

/**
 * ExoPlayer's DashManifestStaleException, as far as CallbackHandler uses it: a dynamic manifest stayed stale or out
 * of sync after the allowed reloads.
 */
public class DashManifestStaleException extends IOException {
    public DashManifestStaleException() {
        super();
    }
}
