package app.lockscreen.ui;

import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

/**
 * firstButton and secondButton are the two other radios. Selection uses setSelected, so they must
 * be cleared by hand.
 */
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
        // Mode 0, 1 and other values store windowMode 1, 2 and 3. openOptionPanel reads those back
        // to mark a radio.
        switch (this.mode) {
            case 0x0:
                LockScreenFloatView firstView = this.owner;
                view.setSelected(true);
                this.firstButton.setSelected(false);
                this.secondButton.setSelected(false);
                firstView.delWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                firstView.addWindowFlag(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                // Both flag edits are applied together in one layout update.
                firstView.updateViewLayoutParams();
                firstView.windowMode = 0x1;
                firstView.clearPanel();
                break;
            case 0x1:
                LockScreenFloatView secondView = this.owner;
                view.setSelected(true);
                this.firstButton.setSelected(false);
                this.secondButton.setSelected(false);
                secondView.delWindowFlag(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                secondView.addWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                secondView.updateViewLayoutParams();
                secondView.windowMode = 0x2;
                secondView.clearPanel();
                break;
            default:
                LockScreenFloatView thirdView = this.owner;
                view.setSelected(true);
                this.firstButton.setSelected(false);
                this.secondButton.setSelected(false);
                // The third mode drops both screen flags.
                thirdView.delWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                thirdView.delWindowFlag(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                thirdView.updateViewLayoutParams();
                thirdView.windowMode = 0x3;
                thirdView.clearPanel();
                break;
        }
    }
}
