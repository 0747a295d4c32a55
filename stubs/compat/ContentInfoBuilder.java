package compat;

import android.net.Uri;
import android.os.Bundle;

/**
 * androidx.core's ContentInfoCompat.BuilderCompat under the name CallbackHandler's commitContent uses: the builder
 * for a content payload, on API 31 and up the platform-backed one (app.delegate.ConfirmListener(clip, 2)), below
 * it compat.LegacyContentInfoBuilder.
 */
public interface ContentInfoBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentPayload build();
}
