package shared;

import android.graphics.PathMeasure;

/**
 * Lottie's Utils thread-local PathMeasure under the name CallbackHandler uses: one PathMeasure per thread for trim
 * path work.
 */
public class SharedValue extends ThreadLocal<PathMeasure> {
    @Override
    protected PathMeasure initialValue() {
        return new PathMeasure();
    }
}
