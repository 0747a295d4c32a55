package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once permission is granted, loads the pictures and opens them for selection.
 */
public final class PicturePermissionCallback extends StkPermissionHelper.ACallback {
    public final SendFileActivity activity;

    public PicturePermissionCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SendFileActivity.callGetPicData2Sel(this.activity, false);
    }
}
