package flc.ast.fragment;

import app.ast.activity.FileScanQrActivity;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Result of the camera permission request of {@link SameStepFragment}: once granted, the receive screen
 * opens, which scans the sender's QR code.
 */
public class CameraPermissionCallback extends StkPermissionHelper.ACallback {

    public final SameStepFragment fragment;

    public CameraPermissionCallback(SameStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        if (fragment.isAdded()) {
            fragment.startActivity(FileScanQrActivity.class);
        }
    }
}
