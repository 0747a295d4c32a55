package barcodeutil;

/**
 * zxing core's BitSource under the name the codec files use: reads bits from bytes, handing on to zxing.
 */
public final class BitSource {
    private final com.google.zxing.common.BitSource source;

    public BitSource(byte[] bytes) {
        source = new com.google.zxing.common.BitSource(bytes);
    }

    public int readBits(int numBits) {
        return source.readBits(numBits);
    }

    public int available() {
        return source.available();
    }
}
