package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once permission is granted, loads pictures for selection and passes true.
 */
public final class ActivityPermissionCallback extends StkPermissionHelper.ACallback {
    public final SendFileActivity activity;

    public ActivityPermissionCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SendFileActivity.callGetPicData2Sel(this.activity, true);
    }
}
