/*
 * One click listener type whose behaviour is chosen by an integer code fixed in the constructor.
 * onClick switches on that code and does one of two things: it ends the active lock through the
 * LockManager singleton, or it hands the click to a permission request or a static view handler.
 * LockScreenFloatView attaches code 0 to the end-lock entry of its action panel.
 */
package app.lockscreen.ui;

import android.view.View;

import com.valtaza.playphone.lib.LockManager;
import com.valtaza.playphone.lib.ServiceCallbackTask;
import com.valtaza.playphone.lib.db.LockTask;
import com.valtaza.playphone.lib.db.LockTaskDbHelper;

import com.blankj.utilcode.util.PermissionUtils;

import flc.ast.fragment.TimeControlFragment;

import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.minor.StkMinorProtector;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * Action 0 force-ends the running lock. Actions 1 to 4 ask for the draw-over-other-apps
 * permission (the lock screens' permission dialogs); 5 and 6 forward the click to the static
 * handlers, and any other code goes to StkMinorProtector.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Final, so one listener instance always performs the same action.
     */
    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LockManager lockManager = LockManager.getInstance();
                LockTask task = lockManager.task;
                // With no running task the click does nothing, so repeated taps after the lock has
                // ended change no state.
                if (task != null) {
                    task.forceExitTime = System.currentTimeMillis();
                    // The exit time is stamped before the update, so the stored row records when
                    // the lock was ended by hand.
                    LockTaskDbHelper.update(lockManager.task);
                    // locked is cleared before finishLock. The hide methods of both lock overlays
                    // read this flag to decide whether to start the whitelist watcher and whether
                    // to keep the chosen theme and music.
                    lockManager.locked = false;
                    lockManager.mainHandler.post(new ServiceCallbackTask(lockManager, 1));
                    lockManager.finishLock(true);
                    if (lockManager.countdownTimer != null) {
                        lockManager.countdownTimer.cancel();
                        lockManager.countdownTimer = null;
                    }
                    // The task reference is dropped last, after the database update that is handed
                    // it.
                    lockManager.task = null;
                }
                break;
            case 1:
                PermissionUtils.requestDrawOverlays(null);
                break;
            case 2:
                PermissionUtils.requestDrawOverlays(null);
                break;
            case 3:
                PermissionUtils.requestDrawOverlays(null);
                break;
            case 4:
                TimeControlFragment.invokeOpenOverlaySettings(view);
                break;
            case 5:
                ADBaseSplashActivity.handleViewClick(view);
                break;
            case 6:
                DefExitAppDialog.handleViewClick(view);
                break;
            default:
                StkMinorProtector.handleViewClick(view);
                break;
        }
    }
}
