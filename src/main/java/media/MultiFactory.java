package media;

import android.content.Context;

import callback.OpenHelperCallback;
import framework.FrameworkOpenHelper;
import loader.StreamParser;
import playlist.HlsPlaylistParserFactory;
import playlist.PlaylistParser;
import playlist.PlaylistSpec;
import playlist.PlaylistState;
import sqlite.SupportDatabase;

/**
 * A merged factory holder; kind records which role it was made for.
 * <ul>
 * <li>28: Room's FrameworkSQLiteOpenHelperFactory, the open-helper factory of the lock database's
 * configuration (MultiHandler kind 0): {@link #create} makes an android.database.sqlite backed
 * helper for a named database file.</li>
 * <li>Any kind: ExoPlayer's DefaultHlsPlaylistParserFactory ({@link HlsPlaylistParserFactory}), which
 * MultiHandler(MultiFactory) wraps.</li>
 * </ul>
 */
public final class MultiFactory implements HlsPlaylistParserFactory {
    public final int kind;

    public MultiFactory(int kind) {
        this.kind = kind;
    }

    /** Kind 28: the open helper of database file name, driven by callback. */
    public SupportDatabase create(Context context, String name, OpenHelperCallback callback) {
        return new FrameworkOpenHelper(context, name, callback);
    }

    /** A parser for a multivariant playlist (no playlist known yet). */
    @Override
    public StreamParser createParser() {
        return new PlaylistParser(null, null);
    }

    /** A parser for a media playlist of the given multivariant playlist. */
    @Override
    public StreamParser createMediaParser(PlaylistSpec multivariantPlaylist, PlaylistState previousMediaPlaylist) {
        return new PlaylistParser(multivariantPlaylist, previousMediaPlaylist);
    }
}
