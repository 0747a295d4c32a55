package loader;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The input stream ExoPlayer's ParsingLoadable.Parser reads (a DataSourceInputStream) under the name MultiHandler
 * uses; upstream.XmlInput (CallbackHandler's name for it) extends it. It reads from the stream it wraps.
 */
public class DataStream extends FilterInputStream {
    public DataStream(InputStream in) {
        super(in);
    }
}
