package app.lockscreen.ui;

import android.view.View;

/**
 * Action codes: 0, 1 and 8 close the panel. 2 to 6 open or close the panel of the clicked toolbar
 * button. 7 also stops the alarm. Any other code sets exitFlag.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final LockScreenFloatView owner;
    public final int action;

    public ToolbarClickListener(LockScreenFloatView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0x0:
                owner.clearPanel();
                break;
            case 0x1:
                owner.clearPanel();
                break;
            case 0x2:
                owner.togglePanel(view);
                break;
            case 0x3:
                owner.togglePanel(view);
                break;
            case 0x4:
                owner.togglePanel(view);
                break;
            case 0x5:
                owner.togglePanel(view);
                break;
            case 0x6:
                owner.togglePanel(view);
                break;
            case 0x7:
                owner.clearPanel();
                // Set even when no alarm player exists, so a later trigger can tell the alarm was
                // dismissed.
                owner.alarmStopped = true;
                //停止闹钟
                if (owner.alarmPlayer != null) {
                    owner.alarmPlayer.stop();
                    owner.alarmPlayer.release();
                    owner.alarmPlayer = null;
                }
                break;
            case 0x8:
                owner.clearPanel();
                break;
            default:
                owner.exitFlag = true;
                owner.clearPanel();
                break;
        }
    }
}
