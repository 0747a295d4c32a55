/*
 * Connects a StkPermissionHelper request to a ResultListener. A grant opens TransitionActivity
 * with the listener. A one-time denial reports false with null code and data, and a permanent
 * denial is left to the parent class.
 */
package com.valtaza.screenshot;

import android.content.Context;

import com.valtaza.screenshot.activity.TransitionActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ScreenPermissionCallback extends StkPermissionHelper.ACallback {
    public final ResultListener listener;

    public ScreenPermissionCallback(ResultListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onDenied(boolean forever) {
        if (forever) {
            // 权限被永久拒绝时交给父类处理
            super.onDenied(forever);
        } else {
            // 如果权限被拒绝（非永久），通知监听器授权失败
            listener.onResult(false, null, null);
        }
    }

    @Override
    public final void onGranted() {
        // 授权成功后启动 TransitionActivity
        Context context = com.blankj.utilcode.util.Utils.getApp();
        TransitionActivity.start(
                context,
                listener
        );
    }
}
