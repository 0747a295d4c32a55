package errors;

import java.io.IOException;

/**
 * ExoPlayer's ParserException under the name CallbackHandler uses: a manifest or value could not be parsed.
 * fromError is ParserException.createForMalformedManifest.
 */
public class DashParseException extends IOException {
    public DashParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static DashParseException fromError(String message, Throwable cause) {
        return new DashParseException(message, cause);
    }
}
