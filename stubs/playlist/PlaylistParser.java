package playlist;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import errors.DashParseException;
import loader.DataStream;
import loader.StreamParser;

/**
 * ExoPlayer's HlsPlaylistParser under the name MultiHandler uses, built with the multivariant playlist and the
 * previous media playlist (kept for reference). parse reads the M3U8 text: it must start with #EXTM3U; a playlist
 * with #EXT-X-STREAM-INF tags gives a PlaylistSpec whose URI lines are the variants, any other a PlaylistState
 * whose URI lines are the segments. URI lines are resolved against the playlist URI.
 */
public class PlaylistParser implements StreamParser {
    public final PlaylistSpec multivariantPlaylist;
    public final PlaylistState previousMediaPlaylist;

    public PlaylistParser(PlaylistSpec multivariantPlaylist, PlaylistState previousMediaPlaylist) {
        this.multivariantPlaylist = multivariantPlaylist;
        this.previousMediaPlaylist = previousMediaPlaylist;
    }

    @Override
    public Object parse(Uri uri, DataStream input) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        List<String> tags = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        boolean sawHeader = false;
        boolean multivariant = false;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (!sawHeader) {
                // A byte-order mark may precede the header.
                if (!line.replace("\uFEFF", "").startsWith("#EXTM3U")) {
                    throw DashParseException.fromError("Input does not start with the #EXTM3U header.", null);
                }
                sawHeader = true;
                continue;
            }
            if (line.startsWith("#")) {
                if (line.startsWith("#EXT")) {
                    tags.add(line);
                    if (line.startsWith("#EXT-X-STREAM-INF")) {
                        multivariant = true;
                    }
                }
            } else {
                uris.add(resolve(uri, line));
            }
        }
        if (!sawHeader) {
            throw DashParseException.fromError("Input does not start with the #EXTM3U header.", null);
        }
        String base = uri.toString();
        return multivariant ? new PlaylistSpec(base, tags, uris) : new PlaylistState(base, tags, uris);
    }

    private static Uri resolve(Uri base, String reference) {
        try {
            return Uri.parse(java.net.URI.create(base.toString()).resolve(reference).toString());
        } catch (IllegalArgumentException e) {
            return Uri.parse(reference);
        }
    }
}
