package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

/**
 * Replacement for the stark framework's {@code MediaLoader}: reads media entries from the
 * MediaStore. Blocking; call it off the main thread.
 */
public final class MediaLoader {
    private MediaLoader() {
    }

    /**
     * Loads every audio file on external storage, newest first. Returns an empty list when the
     * query fails, for example because read permission is missing.
     */
    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE
        };
        try (Cursor c = Utils.getApp().getContentResolver().query(collection, projection, null, null,
                MediaStore.Audio.Media.DATE_MODIFIED + " DESC")) {
            if (c == null) {
                return list;
            }
            int idCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
            int dataCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            int nameCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
            int durationCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
            int sizeCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
            while (c.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(collection, c.getLong(idCol));
                list.add(new AudioBean(uri.toString(), c.getString(dataCol), c.getString(nameCol),
                        c.getLong(durationCol), c.getLong(sizeCol)));
            }
        } catch (RuntimeException e) {
            // SecurityException without storage permission, or a provider failure: nothing to show.
        }
        return list;
    }
}
