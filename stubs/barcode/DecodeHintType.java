package barcode;

/**
 * zxing core's DecodeHintType under the name the codec files use: the hints a decoder takes.
 */
public enum DecodeHintType {
    CHARACTER_SET
}
