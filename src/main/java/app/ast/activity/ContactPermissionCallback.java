/*
 * When the permission it was registered for is granted, hands off to
 * SendFileActivity.callGetContactData2Sel. Denial gets no handling in this class.
 */
package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ContactPermissionCallback extends StkPermissionHelper.ACallback {
    public final SendFileActivity activity;

    public ContactPermissionCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SendFileActivity.callGetContactData2Sel(this.activity);
    }
}
