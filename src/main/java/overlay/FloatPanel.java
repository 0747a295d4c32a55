package overlay;

import android.view.View;
import android.view.WindowManager;

/**
 * The invisible full-screen overlay of the long screenshot (ScreenShotService): it lets every touch
 * through and only watches for touches outside it, which it reports to {@link #callback}. hintView
 * is its hint text, shown while a picture is being saved.
 */
public final class FloatPanel {

    /** Told of each touch the panel watches (a new touch on the screen below it). */
    public interface Callback {
        void onTouchOutside();
    }

    /** Whether {@link #view} is added to the window manager. */
    public boolean attached;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View view;
    public View hintView;
    /** A {@link Callback}; ScreenShotService sets its own (CallbackAdapter kind 8). */
    public Callback callback;
}
