package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Replacement for the stark framework's FileP2pUtil ("private to public"). */
public final class FileP2pUtil {
    private FileP2pUtil() {
    }

    /**
     * Copies an image from app storage into the public Pictures collection of MediaStore.
     * Returns the new image's Uri, or null on failure. Before Android 10 this needs
     * WRITE_EXTERNAL_STORAGE.
     */
    @SuppressWarnings("deprecation")
    public static Uri copyPrivateImgToPublic(Context context, String privatePath) {
        File src = privatePath == null ? null : new File(privatePath);
        if (src == null || !src.isFile()) return null;
        String mime = MimeUtils.getMimeType(privatePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, src.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE,
                mime != null && mime.startsWith("image/") ? mime : "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.isDirectory() && !dir.mkdirs()) return null;
            values.put(MediaStore.Images.Media.DATA, new File(dir, src.getName()).getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return null;
        try (InputStream in = new FileInputStream(src); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) throw new IOException("cannot open " + uri);
            IOUtil.copy(in, out);
        } catch (IOException | RuntimeException e) {
            resolver.delete(uri, null, null);
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
        }
        return uri;
    }
}
