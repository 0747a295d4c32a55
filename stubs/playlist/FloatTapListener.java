package playlist;

import loader.StreamParser;

/**
 * ExoPlayer's HlsPlaylistParserFactory under the name MultiHandler uses: makes the parser for a multivariant
 * playlist, and the parser for a media playlist given the multivariant playlist and the previous media playlist.
 */
public interface FloatTapListener {
    StreamParser createParser();

    StreamParser createMediaParser(PlaylistSpec multivariantPlaylist, PlaylistState previousMediaPlaylist);
}
