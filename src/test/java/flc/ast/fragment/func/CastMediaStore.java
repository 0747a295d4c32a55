/*
 * ContentProvider registered under MediaStore's authority that answers queries and MIME types from
 * a static list of rows. add appends a row for a collection and returns its content uri. query
 * returns the rows whose collection equals the queried uri, and getType maps a content uri back to
 * its MIME type.
 */
package flc.ast.fragment.func;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Test media store: the rows a test adds, answered for queries and MIME types under the "media" authority. */
public class CastMediaStore extends ContentProvider {
    /**
     * Each row holds the collection uri, id, file path, MIME type and content uri. The list is
     * static, so all provider instances share it, and install clears it.
     */
    private static final List<String[]> rows = new ArrayList<>();

    public static void install() {
        rows.clear();
        Robolectric.setupContentProvider(CastMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds a file of this collection; returns its content uri. */
    public static String add(Uri collection, String path, String mime) {
        // Ids count from 1 by list size: after two rows, a new image gets id 3 and a uri ending in
        // /3.
        String uri = ContentUris.withAppendedId(collection, rows.size() + 1).toString();
        rows.add(new String[]{collection.toString(), String.valueOf(rows.size() + 1), path, mime, uri});
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] r : rows) {
            // A row matches only when its whole collection uri equals the queried uri; selection,
            // arguments and sort order are not applied.
            if (!r[0].equals(uri.toString())) continue;
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String c = projection[i];
                // Columns other than the four named here get "1000"; the display name is the
                // path's last segment, so "/sdcard/b.jpg" gives "b.jpg".
                values[i] = c.equals("_id") ? r[1] : c.equals("_data") ? r[2] : c.equals("mime_type") ? r[3]
                        : c.equals("_display_name") ? Uri.parse(r[2]).getLastPathSegment() : "1000";
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // A uri that was never returned by add gets null.
        for (String[] r : rows) if (r[4].equals(uri.toString())) return r[3];
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
