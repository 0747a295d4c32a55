package barcode;

/**
 * zxing core's FormatException under the name the codec files use: the data read is not valid for its format.
 */
public final class FormatException extends Exception {
    private FormatException() {
    }

    public static FormatException getInstance() {
        return new FormatException();
    }
}
