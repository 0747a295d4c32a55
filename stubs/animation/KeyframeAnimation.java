package animation;

import java.util.List;

import keyframes.KeyframeEntry;

/**
 * Lottie's BaseKeyframeAnimation under the name MultiHandler and CallbackHandler use: the animation over a list of
 * keyframes; getValue gives the current value, which starts as the first keyframe's start value.
 */
public class KeyframeAnimation<T> {
    public final List<?> keyframes;
    public T value;

    @SuppressWarnings("unchecked")
    public KeyframeAnimation(List<?> keyframes) {
        this.keyframes = keyframes;
        this.value = keyframes.isEmpty() ? null : ((KeyframeEntry<T>) keyframes.get(0)).startValue;
    }

    public T getValue() {
        return value;
    }
}
