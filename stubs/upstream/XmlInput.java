package upstream;

import java.io.InputStream;

import loader.DataStream;

/**
 * The input stream ExoPlayer's ParsingLoadable.Parser reads, under the name CallbackHandler uses; the definition is
 * loader.DataStream (MultiHandler's name), which this extends.
 */
public class XmlInput extends DataStream {
    public XmlInput(InputStream in) {
        super(in);
    }
}
