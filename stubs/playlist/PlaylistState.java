package playlist;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import manifest.ParsedManifest;

/**
 * ExoPlayer's HlsMediaPlaylist under the name MultiHandler uses: base URI, the playlist's tag lines and the URIs of
 * its media segments in order.
 */
public class PlaylistState implements ParsedManifest {
    public final String baseUri;
    public final List<String> tags;
    public final List<Uri> segments;

    public PlaylistState(String baseUri, List<String> tags, List<Uri> segments) {
        this.baseUri = baseUri;
        this.tags = tags;
        this.segments = segments;
    }

    @Override
    public ParsedManifest copy() {
        return new PlaylistState(baseUri, new ArrayList<>(tags), new ArrayList<>(segments));
    }
}
