package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once permission is granted, loads the videos and opens them for selection.
 */
public final class VideoPermissionCallback extends StkPermissionHelper.ACallback {
    public final SendFileActivity activity;

    public VideoPermissionCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SendFileActivity.callGetPicData2Sel(this.activity, true);
    }
}
