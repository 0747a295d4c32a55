/*
 * Handles a click on one of the three window-mode radios. It marks the clicked view selected and
 * clears the other two buttons it was given. It then switches the screen flags on the owning
 * overlay, pushes the new layout parameters, records windowMode and closes the panel, whose radio
 * states are rebuilt from windowMode the next time it opens.
 */
package app.lockscreen.ui;

import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

public final class ModeRadioClickListener implements View.OnClickListener {
    public final int mode;
    public final LockScreenFloatView owner;
    public final RadioButton firstButton;
    public final RadioButton secondButton;

    public ModeRadioClickListener(
        LockScreenFloatView owner,
        RadioButton firstButton,
        RadioButton secondButton,
        int mode) {
        this.mode = mode;
        this.owner = owner;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Code 0 sets windowMode 1: turn-screen-on without keep-screen-on.
            case 0:
                view.setSelected(true);
                this.firstButton.setSelected(false);
                this.secondButton.setSelected(false);
                owner.delWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                owner.addWindowFlag(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                owner.updateViewLayoutParams();
                owner.windowMode = 1;
                owner.clearPanel();
                break;
            // Code 1 sets windowMode 2: keep-screen-on without turn-screen-on.
            case 1:
                view.setSelected(true);
                this.firstButton.setSelected(false);
                this.secondButton.setSelected(false);
                owner.delWindowFlag(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                owner.addWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                owner.updateViewLayoutParams();
                owner.windowMode = 2;
                owner.clearPanel();
                break;
            // Any other code sets windowMode 3 with both flags removed.
            default:
                view.setSelected(true);
                this.firstButton.setSelected(false);
                this.secondButton.setSelected(false);
                owner.delWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                owner.delWindowFlag(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                owner.updateViewLayoutParams();
                owner.windowMode = 3;
                owner.clearPanel();
                break;
        }
    }
}
