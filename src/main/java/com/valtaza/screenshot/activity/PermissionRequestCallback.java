package com.valtaza.screenshot.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Outcome of the storage permission request of the result screen's save button: granted saves the
 * picture; a denial is left to the helper's default handling.
 */
public final class PermissionRequestCallback extends StkPermissionHelper.ACallback {
    public final BaseShowRetActivity activity;

    public PermissionRequestCallback(BaseShowRetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.save();
    }
}
