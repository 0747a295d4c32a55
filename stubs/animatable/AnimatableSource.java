package animatable;

import java.util.List;

import animation.KeyframeAnimation;

/**
 * Lottie's AnimatableValue under the name MultiHandler uses: a value from the composition that makes its keyframe
 * animation, with its keyframes and whether it is static.
 */
public interface AnimatableSource {
    KeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
