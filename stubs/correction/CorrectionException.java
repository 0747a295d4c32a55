package correction;

/**
 * zxing core's ReedSolomonException (final in zxing, so not extended) under the name CallbackHandler catches:
 * Reed-Solomon error correction failed.
 */
public final class CorrectionException extends Exception {
    public CorrectionException(String message) {
        super(message);
    }
}
