/*
 * Once permission is granted, opens SelThemeActivity for a result under request code 100.
 * GlobalSettingActivity receives the result with that code.
 */
package app.ast.activity;

import android.content.Intent;

import stark.common.basic.utils.StkPermissionHelper;

public final class ThemePermissionCallback extends StkPermissionHelper.ACallback {
    public final GlobalSettingActivity activity;

    public ThemePermissionCallback(GlobalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        GlobalSettingActivity activity = this.activity;
        activity.startActivityForResult(new Intent(activity.mContext, SelThemeActivity.class), 100);
    }
}
