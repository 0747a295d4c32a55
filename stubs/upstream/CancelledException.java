package upstream;

import java.io.IOException;

/**
 * ExoPlayer's Loader.UnexpectedLoaderException under the name CallbackHandler uses: a load failed with an
 * unexpected (non-I/O) error, which DASH treats as fatal.
 */
public class CancelledException extends IOException {
    public CancelledException(Throwable cause) {
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}
