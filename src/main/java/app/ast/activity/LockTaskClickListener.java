/*
 * A single click-listener class that serves two LockTaskActivity actions, chosen by mode. Mode 0
 * calls handleBackClick, and every other value calls requestUsageStatsPermission, each with the
 * clicked view.
 */
package app.ast.activity;

import android.view.View;

public final class LockTaskClickListener implements View.OnClickListener {
    public final int mode;
    public final LockTaskActivity activity;

    public LockTaskClickListener(LockTaskActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                LockTaskActivity.handleBackClick(this.activity, v);
                break;
            // Any mode other than 0, including negative values, lands here.
            default:
                LockTaskActivity.requestUsageStatsPermission(this.activity, v);
                break;
        }
    }
}
