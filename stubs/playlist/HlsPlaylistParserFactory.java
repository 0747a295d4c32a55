package playlist;

import loader.StreamParser;

/**
 * ExoPlayer's HlsPlaylistParserFactory, which MultiHandler implements: makes the parser for a multivariant
 * playlist, and the parser for a media playlist given the multivariant playlist and the previous media playlist.
 */
public interface HlsPlaylistParserFactory {
    StreamParser createParser();

    StreamParser createMediaParser(PlaylistSpec multivariantPlaylist, PlaylistState previousMediaPlaylist);
}
