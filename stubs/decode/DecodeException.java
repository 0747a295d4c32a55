package decode;

/**
 * zxing core's ChecksumException (final in zxing, so not extended) under the name CallbackHandler throws: the
 * data was read but its error correction failed.
 */
public final class DecodeException extends Exception {
    private DecodeException() {
    }

    public static DecodeException getInstance() {
        return new DecodeException();
    }
}
