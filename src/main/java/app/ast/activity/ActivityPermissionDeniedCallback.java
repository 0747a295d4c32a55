package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Runs on grant, as the other callback does, but passes false to the same picture loader.
 */
public final class ActivityPermissionDeniedCallback extends StkPermissionHelper.ACallback {
    public final SendFileActivity activity;

    public ActivityPermissionDeniedCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SendFileActivity.callGetPicData2Sel(this.activity, false);
    }
}
