/*
 * A single click-listener class that serves two LockingMachineActivity actions, chosen by mode.
 * Mode 0 calls handleCheckPermissionClick, and every other value calls handleInitViewClick, each
 * with the clicked view.
 */
package app.ast.activity;

import android.view.View;

public final class LockingMachineClickListener implements View.OnClickListener {
    public final int mode;
    public final LockingMachineActivity activity;

    public LockingMachineClickListener(LockingMachineActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LockingMachineActivity.handleCheckPermissionClick(this.activity, view);
                return;
            // Any mode other than 0 lands here.
            default:
                LockingMachineActivity.handleInitViewClick(this.activity, view);
                return;
        }
    }
}
