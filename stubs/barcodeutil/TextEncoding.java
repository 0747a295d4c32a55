package barcodeutil;

/**
 * zxing core's CharacterSetECI under the name the codec files use: an ECI character set, named as Java names
 * the charset.
 */
public enum TextEncoding {
    Cp437, ISO8859_1, SJIS, UTF8, UTF_16BE, ASCII, GB18030, EUC_KR
}
