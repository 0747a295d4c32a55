package loader;

import android.net.Uri;

import java.io.IOException;

/**
 * ExoPlayer's ParsingLoadable.Parser under the name MultiHandler uses: turns the loaded stream of a URI into an
 * object (a manifest, a playlist, a timestamp).
 */
public interface StreamParser {
    Object parse(Uri uri, DataStream input) throws IOException;
}
