package upstream;

import java.io.IOException;

/**
 * ExoPlayer's Loader.UnexpectedLoaderException, as far as CallbackHandler uses it: a load failed with an
 * unexpected (non-I/O) error, which DASH treats as fatal.
 */
public class UnexpectedLoaderException extends IOException {
    public UnexpectedLoaderException(Throwable cause) {
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}
