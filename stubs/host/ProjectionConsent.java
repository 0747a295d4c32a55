package host;

import android.content.Intent;
import android.os.Binder;

/**
 * Stand-in for the device's screen-capture consent (SystemUI's MediaProjectionPermissionActivity),
 * which Robolectric lacks: the result data the consent screen returns when the user allows capture.
 * Its projection token is a plain Binder that answers every call with defaults, so
 * MediaProjectionManager.getMediaProjection hands the app a working MediaProjection.
 */
public final class ProjectionConsent {
    private ProjectionConsent() {
    }

    public static Intent granted() {
        Intent data = new Intent();
        data.putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        return data;
    }
}
