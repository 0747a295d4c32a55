package com.valtaza.screenshot;

import android.net.Uri;

/**
 * The result callback given to ScreenShotEntry.start: told when the long screenshot has been saved
 * to the gallery.
 */
public interface RetCallback {
    /**
     * @param uri the picture in the gallery, or null when saving failed
     */
    void onResult(Uri uri);
}
