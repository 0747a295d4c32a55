package playlist;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import manifest.ParsedManifest;

/**
 * ExoPlayer's HlsMultivariantPlaylist under the name MultiHandler uses: base URI, the playlist's tag lines and the
 * URIs of its variant playlists.
 */
public class PlaylistSpec implements ParsedManifest {
    public final String baseUri;
    public final List<String> tags;
    public final List<Uri> variants;

    public PlaylistSpec(String baseUri, List<String> tags, List<Uri> variants) {
        this.baseUri = baseUri;
        this.tags = tags;
        this.variants = variants;
    }

    @Override
    public ParsedManifest copy() {
        return new PlaylistSpec(baseUri, new ArrayList<>(tags), new ArrayList<>(variants));
    }
}
