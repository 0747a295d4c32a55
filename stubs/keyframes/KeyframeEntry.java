package keyframes;

/**
 * Lottie's Keyframe under the name MultiHandler uses: a start value and the interpolator towards the next
 * keyframe; isConstant (Keyframe.isStatic) holds when there is no interpolator, i.e. the value does not animate.
 */
public class KeyframeEntry<T> {
    public final T startValue;
    public final Object interpolator;

    public KeyframeEntry(T startValue, Object interpolator) {
        this.startValue = startValue;
        this.interpolator = interpolator;
    }

    public boolean isConstant() {
        return interpolator == null;
    }
}
