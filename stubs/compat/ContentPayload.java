package compat;

import androidx.core.view.ContentInfoCompat;

/**
 * androidx.core's ContentInfoCompat under the name CallbackHandler's commitContent uses: the content payload
 * (clip, source, flags, link URI, extras), holding the compat object it hands on to.
 */
public final class ContentPayload {
    public final ContentInfoCompat info;

    public ContentPayload(ContentInfoCompat info) {
        this.info = info;
    }
}
