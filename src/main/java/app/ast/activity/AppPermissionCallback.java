/*
 * A permission callback that does nothing until the grant. Then it passes the activity it was
 * built with to SendFileActivity's static app-loading method.
 */
package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once permission is granted, loads installed apps for selection.
 */
public final class AppPermissionCallback extends StkPermissionHelper.ACallback {
    public final SendFileActivity activity;

    public AppPermissionCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        // This runs only on grant; a denial leaves the app list unloaded.
        SendFileActivity.callGetAppData2Sel(this.activity);
    }
}
