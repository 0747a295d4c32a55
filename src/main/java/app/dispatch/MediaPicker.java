/*
 * Runs one media-store query per call, on either the picture or the video collection, sorted by
 * date added descending, and turns each row into a SelectMediaEntity. If the provider lacks a
 * column, that field keeps its default of null or 0 instead of failing. A null cursor or a runtime
 * exception returns whatever entries were built so far.
 */
package app.dispatch;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's pictures or videos from the media store, newest first, as picker entries.
 */
public final class MediaPicker {

    /** Pictures. */
    public static final int TYPE_IMAGE = 1;
    /** Videos. */
    public static final int TYPE_VIDEO = 2;

    /**
     * The constructor is private so the class cannot be instantiated; loadMedia is static.
     */
    private MediaPicker() {
    }

    /**
     * The pictures (type 1) or videos (type 2, or any other value) of the media store, newest first.
     * The list is a new ArrayList the caller may change; it is empty when nothing can be read.
     */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        boolean image = type == TYPE_IMAGE;
        Uri collection = image ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Only the video projection adds DURATION. For pictures, durationCol is forced to -1
        // below, so their duration stays 0.
        String[] projection = image
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.Video.VideoColumns.DURATION};
        ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes a non-null cursor on every exit, including a thrown exception.
        try (Cursor cursor = resolver.query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            // getColumnIndex gives -1 for an absent column, so each read below checks for a
            // non-negative index first.
            int idCol = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
            int dataCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            int nameCol = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            int sizeCol = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
            int mimeCol = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            int dateCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
            int durationCol = image ? -1 : cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
            while (cursor.moveToNext()) {
                long id = idCol >= 0 ? cursor.getLong(idCol) : 0;
                SelectMediaEntity entity = new SelectMediaEntity();
                // withAppendedId adds the id as a path segment. For example, id 42 gives the
                // collection URI followed by "/42", and a row without _ID gets "/0".
                entity.setUri(ContentUris.withAppendedId(collection, id).toString());
                entity.setPath(dataCol >= 0 ? cursor.getString(dataCol) : null);
                entity.setMediaName(nameCol >= 0 ? cursor.getString(nameCol) : null);
                entity.setSize(sizeCol >= 0 ? cursor.getLong(sizeCol) : 0);
                entity.setMimeType(mimeCol >= 0 ? cursor.getString(mimeCol) : null);
                entity.setDateAdded(dateCol >= 0 ? cursor.getLong(dateCol) : 0);
                entity.setDuration(durationCol >= 0 ? cursor.getLong(durationCol) : 0);
                list.add(entity);
            }
        } catch (RuntimeException e) {
            // Only RuntimeException is caught, such as a SecurityException when read access is
            // denied. The stack trace is printed and the partial list is still returned.
            e.printStackTrace();
        }
        return list;
    }
}
