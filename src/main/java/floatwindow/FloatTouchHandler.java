package floatwindow;

import android.view.MotionEvent;
import android.view.View;

import overlay.FloatPanel;

/**
 * Touch listener of a FloatPanel's view. The panel is not touchable and watches outside
 * touches, so what reaches it is ACTION_OUTSIDE, once per new touch on the screen: that is passed to
 * the panel's callback. The event is never consumed.
 */
public final class FloatTouchHandler implements View.OnTouchListener {
    public final FloatPanel panel;

    public FloatTouchHandler(FloatPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_OUTSIDE && panel.callback != null) {
            panel.callback.onTouchOutside();
        }
        return false;
    }
}
