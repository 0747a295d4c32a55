/*
 * Tests BitStreamParser's alphanumeric, Hanzi and byte segment decoders on hand-packed BitSource
 * buffers, and LinePatternScanner's search for start and stop patterns in a BitMatrix drawn bar by
 * bar. Helpers pack a value into leading bits or draw bars at a module width of 2 pixels;
 * assertions compare the decoded text or the located edge points.
 */
package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.FormatException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.BitSource;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import barcodeutil.TextEncoding;
import codec.bitstream.BitStreamParser;
import codec.scan.LinePatternScanner;

public class CodecTest {
    /**
     * Decodes one alphanumeric pair (count 2) from value packed into the first 11 bits of two
     * bytes.
     */
    private static StringBuilder alphanumeric(int value, boolean percentEscapes) throws FormatException {
        StringBuilder result = new StringBuilder();
        // value >> 3 keeps the high 8 bits and value << 5 puts the low 3 bits at the top of the
        // second byte: 1000 gives bytes 125 and 0.
        BitSource bits = new BitSource(new byte[]{(byte) (value >> 3), (byte) (value << 5)});
        BitStreamParser.decodeAlphanumericSegment(bits, result, 2, percentEscapes);
        return result;
    }

    @Test
    public void alphanumericPairsDecodeFromElevenBits() throws FormatException {
        // 1000 = 22 * 45 + 10, and in the alphanumeric table 22 is M and 10 is A; with escapes on,
        // a doubled % (38) becomes one %, and % before A becomes \035.
        assertEquals("MA", alphanumeric(1000, false).toString());
        assertEquals("%", alphanumeric(38 * 45 + 38, true).toString());
        assertEquals("\035A", alphanumeric(38 * 45 + 10, true).toString());
    }

    @Test
    public void tooFewBitsThrow() {
        // One byte holds only 8 bits, fewer than the 11 a pair needs.
        assertThrows(FormatException.class, () -> BitStreamParser.decodeAlphanumericSegment(
                new BitSource(new byte[]{1}), new StringBuilder(), 2, false));
    }

    @Test
    public void hanziOfRowsA5ToAADecodes() throws FormatException {
        // 'ァ' is GB2312 0xA5A1: row 4, column 0 of the hanzi table, so 4 * 96 in 13 bits.
        StringBuilder result = new StringBuilder();
        // 384 >> 5 keeps the high 8 of its 13 bits and 384 << 3 moves the low 5 bits to the top of
        // the second byte.
        BitStreamParser.decodeHanziSegment(new BitSource(new byte[]{(byte) (384 >> 5), (byte) (384 << 3)}), result, 1);
        assertEquals("\u30A1", result.toString());
    }

    @Test
    public void byteSegmentsDecodeInEveryEciCharset() throws FormatException {
        for (TextEncoding encoding : TextEncoding.values()) {
            StringBuilder result = new StringBuilder();
            // Only the last character is checked, so each charset has only to decode the byte 'A'
            // as 'A'; the message names any encoding that fails.
            BitStreamParser.decodeByteSegment(new BitSource(new byte[]{0, 'A'}), result, 2, encoding,
                    new ArrayList<>(), null);
            assertEquals(encoding.name(), 'A', result.charAt(result.length() - 1));
        }
    }

    /** A row pattern of bar widths (black first) drawn at x with one module of width 2, on every row. */
    private static int draw(BitMatrix matrix, int x, int[] widths) {
        boolean black = true;
        for (int width : widths) {
            if (black) {
                // The bar fills the whole matrix height, so every row carries the same pattern.
                matrix.setRegion(x, 0, width * 2, matrix.getHeight());
            }
            x += width * 2;
            black = !black;
        }
        // The returned x lies just past the last bar or space, so the next call continues from
        // there.
        return x;
    }

    @Test
    public void startAndStopPatternsOfAMatrixAreFound() {
        BitMatrix matrix = new BitMatrix(120, 20);
        int startEnd = draw(matrix, 4, LinePatternScanner.patternFirst);
        // A 4-module bar and space follow the start pattern, and 8 more pixels widen the gap to 16
        // white pixels before the stop pattern.
        int stopStart = draw(matrix, startEnd, new int[]{4, 4}) + 8;
        int stopEnd = draw(matrix, stopStart, LinePatternScanner.patternSecond);

        List<?> groups = LinePatternScanner.findPatternGroups(matrix);

        // A single drawn symbol must give exactly one group of eight points.
        assertEquals(1, groups.size());
        ResultPoint[] points = (ResultPoint[]) groups.get(0);
        // The start pattern's left (0, 1) and right (4, 5) edges, the stop pattern's left (6, 7) and right
        // (2, 3) edges, each at the top row and the bottom row.
        float[][] expected = {{4, 0}, {4, 19}, {stopEnd, 0}, {stopEnd, 19}, {startEnd, 0}, {startEnd, 19},
                {stopStart, 0}, {stopStart, 19}};
        for (int i = 0; i < 8; i++) {
            assertEquals(expected[i][0], points[i].getX(), 0f);
            assertEquals(expected[i][1], points[i].getY(), 0f);
        }
    }
}
