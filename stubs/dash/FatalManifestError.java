package dash;

import java.io.IOException;

/**
 * ExoPlayer's DashManifestStaleException under the name CallbackHandler uses: a dynamic manifest stayed stale or out
 * of sync after the allowed reloads.
 */
public class FatalManifestError extends IOException {
    public FatalManifestError() {
        super();
    }
}
