package correction;

import com.google.zxing.common.reedsolomon.GenericGF;

/**
 * zxing core's GenericGF (final in zxing, so held, not extended) under the name CallbackHandler uses: DEFAULT_FIELD
 * is zxing's MAXICODE_FIELD_64, the Galois field MaxiCode's error correction works in.
 */
public final class FieldTable {
    public static final FieldTable DEFAULT_FIELD = new FieldTable(GenericGF.MAXICODE_FIELD_64);

    public final GenericGF field;

    public FieldTable(GenericGF field) {
        this.field = field;
    }
}
