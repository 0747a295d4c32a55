/*
 * Turns bit-packed segments into text with one static method per mode: numeric, alphanumeric,
 * byte, Hanzi and Kanji. Each method reads a caller-given character count of symbols from the
 * shared BitSource, checks that enough bits remain, and appends to the caller's StringBuilder, so
 * segments decoded in order build one result. Bad data or an unsupported charset surfaces as
 * FormatException. Only byte mode guesses a charset when neither the caller nor a hint names one,
 * and it also records its raw bytes in byteSegments.
 */
package codec.bitstream;

import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitSource;

import barcodeutil.DecoderConfig;
import barcodeutil.TextEncoding;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.EnumMap;

public abstract class BitStreamParser {
    /**
     * The index is the symbol value. 0 to 9 give the digits, which lets numeric decoding reuse
     * this table; 10 to 35 give A to Z, and 36 to 44 give the nine punctuation marks.
     */
    public static final char[] alphanumericChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', ' ', '$', '%', '*', '+', '-', '.', '/', ':'};

    /**
     * Reads 11 bits per pair of characters and 6 bits for an odd last one. Pairs are base 45: a
     * pair of 1000 gives 1000/45 = 22 ('M') and 1000%45 = 10 ('A'). Any pair of 2025 or more
     * yields a first index of 45 and throws.
     */
    public static void decodeAlphanumericSegment(BitSource bits, StringBuilder result, int count, boolean percentEscapes)
            throws FormatException {
        // Remembered so that the percent pass below only rewrites characters appended by this
        // call.
        int start = result.length();
        while (count > 1) {
            if (bits.available() < 11)
                throw FormatException.getFormatInstance();
            int pair = bits.readBits(11);
            result.append(toAlphaNumericChar(pair / 45));
            result.append(toAlphaNumericChar(pair % 45));
            count -= 2;
        }
        if (count == 1) {
            if (bits.available() < 6)
                throw FormatException.getFormatInstance();
            result.append(toAlphaNumericChar(bits.readBits(6)));
        }
        // "%%" stands for a literal '%', a lone '%' for the GS character
        if (percentEscapes)
            for (count = start; ; count++) {
                // count is reused as an index. Example: appended "A%%B%C" first becomes "A%B%C",
                // and continue steps past the kept '%' so it is not rescanned. The lone '%' at
                // index 3 then turns into GS, giving "A%B\035C".
                if (count >= result.length())
                    break;
                if (result.charAt(count) == '%') {
                    // A '%' in the last position has no follower and always becomes GS.
                    if (count < -1 + result.length()) {
                        int next = count + 1;
                        if (result.charAt(next) == '%') {
                            result.deleteCharAt(next);
                            continue;
                        }
                    }
                    result.setCharAt(count, '\035');
                }
            }
    }

    /**
     * Needs 8 bits per byte. The charset comes from currentEncoding if set, otherwise from the
     * CHARACTER_SET hint's string form, otherwise from a guess over the bytes. Decoded text is
     * appended, and the raw bytes go into byteSegments only after decoding succeeds.
     */
    public static void decodeByteSegment(BitSource bits, StringBuilder result,
                                         int count, TextEncoding currentEncoding, ArrayList<byte[]> byteSegments, EnumMap<DecodeHintType, ?> hints)
            throws FormatException {
        if (count << 3 > bits.available())
            throw FormatException.getFormatInstance();
        // readBits(8) yields 0 to 255, and the cast stores 128 to 255 as negative bytes, which is
        // why the guess below masks with 0xFF.
        byte[] readBytes = new byte[count];
        for (int i = 0; i < count; i++)
            readBytes[i] = ((byte) bits.readBits(8));
        String encoding;
        if (currentEncoding == null) {
            String defaultEncoding = DecoderConfig.defaultEncoding;
            DecodeHintType characterSetHint = DecodeHintType.CHARACTER_SET;
            if (hints != null && hints.containsKey(characterSetHint)) {
                encoding = hints.get(characterSetHint).toString();
            } else {
                // Guess the character set from the byte statistics
                boolean utf8Bom = (count > 3) && (readBytes[0] == -17) && (readBytes[1] == -69) && (readBytes[2] == -65);
                // All three candidates are tested in one pass. Each flag drops to false on the
                // first byte its charset cannot contain and never returns to true.
                boolean canBeISO88591 = true;
                boolean canBeShiftJIS = true;
                boolean canBeUTF8 = true;
                // Continuation bytes still owed by the current UTF-8 sequence, followed by counts
                // of 2-, 3- and 4-byte sequences seen.
                int utf8BytesLeft = 0;
                int utf2BytesChars = 0;
                int utf3BytesChars = 0;
                int utf4BytesChars = 0;
                // Shift_JIS state: trail bytes owed, single-byte katakana count, and the current
                // and longest runs of katakana and of double-byte characters.
                int sjisBytesLeft = 0;
                int sjisKatakanaChars = 0;
                int sjisCurKatakanaWordLength = 0;
                int sjisCurDoubleBytesWordLength = 0;
                int sjisMaxKatakanaWordLength = 0;
                int sjisMaxDoubleBytesWordLength = 0;
                // Counts bytes 160 to 191, 215 and 247, which push the ISO/Shift_JIS tie-break
                // toward Shift_JIS.
                int isoHighOther = 0;
                // Stops early once every candidate is ruled out.
                for (int i = 0; i < count && (canBeISO88591 || canBeShiftJIS || canBeUTF8); i++) {
                    byte value = readBytes[i];
                    int unsigned = value & 0xFF;
                    if (canBeUTF8) {
                        // Inside a sequence, a byte without its top bit set ends UTF-8 as a
                        // candidate.
                        if (utf8BytesLeft > 0) {
                            if ((value & 0x80) != 0)
                                utf8BytesLeft--;
                            else
                                canBeUTF8 = false;
                        } else if ((value & 0x80) != 0) {
                            // The lead byte's leading 1 bits set how many continuation bytes
                            // follow, and a top-bit byte with no pending sequence must start with
                            // 11. Example: 0xC3 0xA9 starts with 110, so one byte is owed and
                            // utf2BytesChars rises; 0xA9 has its top bit set and pays it off.
                            if ((value & 0x40) == 0) {
                                canBeUTF8 = false;
                            } else {
                                utf8BytesLeft++;
                                if ((value & 0x20) != 0) {
                                    utf8BytesLeft++;
                                    if ((value & 0x10) != 0) {
                                        utf8BytesLeft++;
                                        // A fifth leading 1 bit rules out UTF-8.
                                        if ((value & 0x8) != 0)
                                            canBeUTF8 = false;
                                        else
                                            utf4BytesChars++;
                                    } else {
                                        utf3BytesChars++;
                                    }
                                } else {
                                    utf2BytesChars++;
                                }
                            }
                        }
                    }
                    // ISO-8859-1 is ruled out only by bytes 128 to 159; every other byte is
                    // accepted.
                    if (canBeISO88591) {
                        if ((unsigned > 127) && (unsigned < 160)) {
                            canBeISO88591 = false;
                        } else if ((unsigned > 159) && ((unsigned < 192) || (unsigned == 215) || (unsigned == 247))) {
                            isoHighOther++;
                        }
                    }
                    // A lead byte of 161 to 223 is one katakana character, 129 to 159 and 224 to
                    // 239 open a two-byte character, and 0 to 127 is single-byte. 128, 160 and 240
                    // up are invalid, and a trail byte below 64, equal to 127 or above 252 is
                    // invalid.
                    if (canBeShiftJIS) {
                        if (sjisBytesLeft > 0) {
                            if ((unsigned < 64) || (unsigned == 127) || (unsigned > 252))
                                canBeShiftJIS = false;
                            else
                                sjisBytesLeft--;
                        } else if ((unsigned == 128) || (unsigned == 160) || (unsigned > 239)) {
                            canBeShiftJIS = false;
                        } else if ((unsigned > 160) && (unsigned < 224)) {
                            sjisKatakanaChars++;
                            sjisCurKatakanaWordLength++;
                            if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength)
                                sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
                            sjisCurDoubleBytesWordLength = 0;
                        } else {
                            // A double-byte lead extends the double-byte run and, through the
                            // reset below, breaks the katakana run; an ASCII byte breaks both.
                            if (unsigned > 127) {
                                sjisBytesLeft++;
                                sjisCurDoubleBytesWordLength++;
                                if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength)
                                    sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
                            } else {
                                sjisCurDoubleBytesWordLength = 0;
                            }
                            sjisCurKatakanaWordLength = 0;
                        }
                    }
                }
                // A multibyte sequence cut off by the end of the data rules its charset out.
                if (canBeUTF8 && utf8BytesLeft > 0)
                    canBeUTF8 = false;
                if (canBeShiftJIS && sjisBytesLeft > 0)
                    canBeShiftJIS = false;
                // The order below is the priority. Plain ASCII passes all three tests but has no
                // multibyte UTF-8 and no runs, so it reaches the tie-break with isoHighOther at 0
                // and ends as ISO8859_1.
                if (canBeUTF8 && (utf8Bom || utf2BytesChars + utf3BytesChars + utf4BytesChars > 0))
                    encoding = "UTF8";
                else if (canBeShiftJIS && (DecoderConfig.assumeShiftJis || sjisMaxKatakanaWordLength >= 3 || sjisMaxDoubleBytesWordLength >= 3))
                    encoding = "SJIS";
                else if (canBeISO88591 && canBeShiftJIS) {
                    // Shift_JIS wins if the only katakana is one run of exactly two, or if at
                    // least a tenth of the bytes are in isoHighOther's set: 2 such bytes in 20
                    // gives 20 >= 20. With count 0 the test 0 >= 0 also picks SJIS.
                    if ((sjisMaxKatakanaWordLength == 2 && sjisKatakanaChars == 2) || isoHighOther * 10 >= count)
                        encoding = "SJIS";
                    else
                        encoding = "ISO8859_1";
                } else if (canBeISO88591)
                    encoding = "ISO8859_1";
                else if (canBeShiftJIS)
                    encoding = "SJIS";
                else if (canBeUTF8)
                    encoding = "UTF8";
                else
                    encoding = defaultEncoding;
            }
        } else {
            // An explicit encoding from the caller skips both the hint and the guess.
            encoding = currentEncoding.name();
        }
        try {
            // An unknown charset name raises UnsupportedEncodingException, which becomes
            // FormatException before byteSegments is touched.
            result.append(new String(readBytes, encoding));
            byteSegments.add(readBytes);
            return;
        } catch (UnsupportedEncodingException e) {
            throw FormatException.getFormatInstance();
        }
    }

    /**
     * Reads 13 bits per character, rebuilds two GB2312 bytes for each, and decodes the whole
     * buffer in one String call.
     */
    public static void decodeHanziSegment(BitSource bits, StringBuilder result,
                                          int count)
            throws FormatException {
        // Checking all 13 * count bits up front keeps the loop from running out of bits midway.
        if (count * 13 > bits.available())
            throw FormatException.getFormatInstance();
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0) {
            // Map the 13-bit value back to a two-byte GB2312 code
            int value = bits.readBits(13);
            // Worked example: 97 gives row 1 and column 1, so 257. That is below 2560, so 41377 is
            // added, giving 41634: bytes 162 and 162.
            int assembled = value / 96 << 8 | value % 96;
            // 2560 is 10 << 8, so rows 0 to 9 take the smaller offset and later rows the larger.
            assembled += assembled < 2560 ? 41377 : 42657;
            buffer[offset] = ((byte) (assembled >> 8));
            buffer[(offset + 1)] = ((byte) assembled);
            offset += 2;
            count--;
        }
        try {
            result.append(new String(buffer, "GB2312"));
            return;
        } catch (UnsupportedEncodingException e) {
            throw FormatException.getFormatInstance();
        }
    }

    /**
     * Uses the Hanzi scheme with 192 columns per row and Shift_JIS output. Example: value 0
     * assembles to 0, below 7936, so 33088 is added, giving bytes 129 and 64. 7936 is 31 << 8, so
     * rows from 31 up take 49472.
     */
    public static void decodeKanjiSegment(BitSource bits, StringBuilder result,
                                          int count)
            throws FormatException {
        if (count * 13 > bits.available())
            throw FormatException.getFormatInstance();
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0) {
            // Map the 13-bit value back to a two-byte Shift_JIS code
            int value = bits.readBits(13);
            int assembled = value / 192 << 8 | value % 192;
            assembled += assembled < 7936 ? 33088 : 49472;
            buffer[offset] = ((byte) (assembled >> 8));
            buffer[(offset + 1)] = ((byte) assembled);
            offset += 2;
            count--;
        }
        try {
            result.append(new String(buffer, "SJIS"));
            return;
        } catch (UnsupportedEncodingException e) {
            throw FormatException.getFormatInstance();
        }
    }

    /**
     * Digits are read in groups of three (10 bits, at most 999), then either a 7-bit pair (at most
     * 99) or a 4-bit single (at most 9). Example: count 5 costs 10 + 7 = 17 bits. A count of 0 or
     * less appends nothing.
     */
    public static void decodeNumericSegment(
            BitSource bits, StringBuilder result, int count)
            throws FormatException {
        while (count >= 3) {
            if (bits.available() < 10)
                throw FormatException.getFormatInstance();
            int countDigit = bits.readBits(10);
            if (countDigit >= 1000)
                throw FormatException.getFormatInstance();
            // The first ten table entries are '0' to '9', so the lookup acts as a digit
            // conversion: 123 gives '1', '2', '3'.
            result.append(toAlphaNumericChar(countDigit / 100));
            result.append(toAlphaNumericChar(countDigit / 10 % 10));
            result.append(toAlphaNumericChar(countDigit % 10));
            count -= 3;
        }
        if (count == 2) {
            if (bits.available() < 7)
                throw FormatException.getFormatInstance();
            int countDigit = bits.readBits(7);
            if (countDigit >= 100)
                throw FormatException.getFormatInstance();
            result.append(toAlphaNumericChar(countDigit / 10));
            result.append(toAlphaNumericChar(countDigit % 10));
            return;
        }
        if (count == 1) {
            if (bits.available() < 4)
                throw FormatException.getFormatInstance();
            int countDigit = bits.readBits(4);
            if (countDigit >= 10)
                throw FormatException.getFormatInstance();
            result.append(toAlphaNumericChar(countDigit));
        }
    }

    /**
     * Values of 45 and above throw FormatException; this is the check that rejects out-of-range
     * alphanumeric pairs and stray numeric digits.
     */
    public static char toAlphaNumericChar(int value)
            throws FormatException {
        if (value >= alphanumericChars.length)
            throw FormatException.getFormatInstance();
        return alphanumericChars[value];
    }
}
