package Q;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * CoordinatorLayout.LayoutParams under the obfuscated name ActionDispatcher uses; it is the served
 * LayoutParams, and a mirrors its behavior (kept in step by setBehavior).
 */
public class d_2 extends CoordinatorLayout.LayoutParams {
    public CoordinatorLayout.Behavior a;

    public d_2(int width, int height) {
        super(width, height);
    }

    @Override
    public void setBehavior(CoordinatorLayout.Behavior behavior) {
        super.setBehavior(behavior);
        a = behavior;
    }
}
