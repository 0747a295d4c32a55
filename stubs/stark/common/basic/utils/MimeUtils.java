package stark.common.basic.utils;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.Utils;

import java.net.URLConnection;
import java.util.Locale;

/** Replacement for the stark framework's MimeUtils. */
public final class MimeUtils {
    private MimeUtils() {
    }

    public static boolean isImgMimeType(String path) {
        return hasPrefix(path, "image/");
    }

    public static boolean isVideoMimeType(String path) {
        return hasPrefix(path, "video/");
    }

    public static boolean isAudioMimeType(String path) {
        return hasPrefix(path, "audio/");
    }

    private static boolean hasPrefix(String path, String prefix) {
        String mime = getMimeType(path);
        return mime != null && mime.startsWith(prefix);
    }

    /** MIME type of a content:// uri (from its provider) or of a path (from its extension); null if unknown. */
    static String getMimeType(String path) {
        if (path == null) return null;
        if (path.startsWith("content://")) {
            return Utils.getApp().getContentResolver().getType(Uri.parse(path));
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) return null;
        String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime != null ? mime : URLConnection.guessContentTypeFromName("f." + ext);
    }
}
