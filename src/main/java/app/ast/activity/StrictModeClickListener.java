/*
 * One listener class serves two StrictModeActivity click handlers, chosen by actionType and
 * forwarded with the clicked view.
 */
package app.ast.activity;

import android.view.View;

public final class StrictModeClickListener implements View.OnClickListener {
    public final int actionType;
    public final StrictModeActivity activity;

    public StrictModeClickListener(StrictModeActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                StrictModeActivity.invokeInitViewClick(activity, v);
                break;
            // Any value other than 0 goes to the permission request handler.
            default:
                StrictModeActivity.invokePermissionRequestClick(activity, v);
                break;
        }
    }
}
