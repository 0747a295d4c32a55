package Q3;

import com.google.zxing.ResultPoint;

/**
 * zxing core's ResultPoint under the obfuscated name the codec files use: a = x, b = y.
 */
public class m_2 extends ResultPoint {
    public final float a;
    public final float b;

    public m_2(float x, float y) {
        super(x, y);
        this.a = x;
        this.b = y;
    }
}
