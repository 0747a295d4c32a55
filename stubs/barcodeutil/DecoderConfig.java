package barcodeutil;

import java.nio.charset.Charset;

/**
 * zxing core's StringUtils settings under the name the codec files use: the platform's default encoding, and
 * whether Shift_JIS is to be assumed.
 */
public final class DecoderConfig {
    public static final String defaultEncoding = Charset.defaultCharset().name();
    public static final boolean assumeShiftJis =
            "SJIS".equalsIgnoreCase(defaultEncoding) || "EUC_JP".equalsIgnoreCase(defaultEncoding);

    private DecoderConfig() {
    }
}
