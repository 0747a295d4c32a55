package stark.common.basic.utils;

import android.content.ContentResolver;
import android.net.Uri;

/** Replacement for the stark framework's UriUtil. */
public final class UriUtil {
    private UriUtil() {
    }

    public static boolean isContentSchemeUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
    }
}
