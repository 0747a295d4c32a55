/*
 * Maps a fixed code to an action on LockScreenFloatView. The overlay itself attaches 0 to its root
 * layout, 1 to the action panel's close entry and 2 to 6 to the five toolbar buttons.
 */
package app.lockscreen.ui;

import android.view.View;

/**
 * Action codes: 0, 1 and 8 close the panel. 2 to 6 open or close the panel of the clicked toolbar
 * button. 7 also stops the alarm. Any other code sets promptStopped.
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
            case 0:
                owner.clearPanel();
                break;
            case 1:
                owner.clearPanel();
                break;
            case 2:
                // togglePanel uses the clicked view as the panel key, so codes 2 to 6 must be set
                // on the toolbar button whose panel they open.
                owner.togglePanel(view);
                break;
            case 3:
                owner.togglePanel(view);
                break;
            case 4:
                owner.togglePanel(view);
                break;
            case 5:
                owner.togglePanel(view);
                break;
            case 6:
                owner.togglePanel(view);
                break;
            case 7:
                owner.clearPanel();
                // The flag is set even when no alarm is playing; hide clears it once the lock has
                // ended.
                owner.alarmStopped = true;
                //停止闹钟
                if (owner.alarmPlayer != null) {
                    owner.alarmPlayer.stop();
                    owner.alarmPlayer.release();
                    // Nulling the field lets a later playAlarm create a fresh player.
                    owner.alarmPlayer = null;
                }
                break;
            case 8:
                owner.clearPanel();
                break;
            default:
                owner.promptStopped = true;
                owner.clearPanel();
                break;
        }
    }
}
