package shapes;

import animation.KeyframeAnimation;

/**
 * Lottie's TrimPathContent under the name CallbackHandler uses: hidden flag and the start and end (percent) and
 * offset (degrees) animations of a trim path.
 */
public class TrimPathItem {
    public final boolean hidden;
    public final KeyframeAnimation<Float> start;
    public final KeyframeAnimation<Float> end;
    public final KeyframeAnimation<Float> offset;

    public TrimPathItem(boolean hidden, KeyframeAnimation<Float> start, KeyframeAnimation<Float> end,
            KeyframeAnimation<Float> offset) {
        this.hidden = hidden;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
}
