package flc.ast.fragment;

import app.ast.activity.SendFileActivity;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Result of the media-and-contacts permission request of {@link SameStepFragment}: once granted, the
 * send screen opens, where the user picks the files, contacts and apps to send.
 */
public class ContactsPermissionCallback extends StkPermissionHelper.ACallback {

    public final SameStepFragment fragment;

    public ContactsPermissionCallback(SameStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        if (fragment.isAdded()) {
            fragment.startActivity(SendFileActivity.class);
        }
    }
}
