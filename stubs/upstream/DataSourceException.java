package upstream;

import java.io.IOException;

/**
 * ExoPlayer's DataSourceException, as far as CallbackHandler uses it: an I/O failure of a data source with its
 * PlaybackException reason (2008 = read position out of range). DEFAULT_REASON is the unspecified I/O reason.
 */
public class DataSourceException extends IOException {
    public static final int DEFAULT_REASON = 2000;

    public final int reason;

    public DataSourceException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
