package U3;

import com.google.zxing.common.BitMatrix;

/**
 * zxing core's BitMatrix under the obfuscated name the codec files use: a = width, b = height, b(x, y) = the
 * bit at (x, y).
 */
public final class b_2 {
    public final int a;
    public final int b;
    private final BitMatrix matrix;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
        this.a = matrix.getWidth();
        this.b = matrix.getHeight();
    }

    public boolean b(int x, int y) {
        return matrix.get(x, y);
    }
}
