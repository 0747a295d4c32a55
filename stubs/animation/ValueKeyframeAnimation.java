package animation;

import java.util.List;

/**
 * Lottie's PathKeyframeAnimation under the name MultiHandler uses: the animation AnimatablePathValue makes when its
 * keyframes animate.
 */
public class ValueKeyframeAnimation<T> extends KeyframeAnimation<T> {
    public ValueKeyframeAnimation(List<?> keyframes) {
        super(keyframes);
    }
}
