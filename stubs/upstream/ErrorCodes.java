package upstream;

import java.io.IOException;

/**
 * ExoPlayer's DataSourceException under the name CallbackHandler uses: an I/O failure of a data source with its
 * PlaybackException reason (2008 = read position out of range). DEFAULT_REASON is the unspecified I/O reason.
 */
public class ErrorCodes extends IOException {
    public static final int DEFAULT_REASON = 2000;

    public final int reason;

    public ErrorCodes(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
