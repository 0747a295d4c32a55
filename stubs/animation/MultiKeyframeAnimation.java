package animation;

import java.util.List;

/**
 * A merged Lottie keyframe animation under the name MultiHandler uses; built with kind 1 it is the
 * PointKeyframeAnimation that AnimatablePathValue makes when its first keyframe is static.
 */
public class MultiKeyframeAnimation<T> extends KeyframeAnimation<T> {
    public final int kind;

    public MultiKeyframeAnimation(int kind, List<?> keyframes) {
        super(keyframes);
        this.kind = kind;
    }
}
