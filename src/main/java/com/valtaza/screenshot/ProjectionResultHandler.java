package com.valtaza.screenshot;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.media.DelayedAction;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.valtaza.screenshot.activity.TransitionActivity;

/**
 * Handles the screen-capture grant according to mode. Mode 0 targets a ScreenRecordService
 * instance, and other modes target a service Class. onDenied and onGranted cast target to
 * ResultListener, so it must be one for those calls. Mode 3 is a click listener whose target is a
 * ScreenShotService.
 */
public final class ProjectionResultHandler implements ResultListener, PermissionUtils.SimpleCallback,
        View.OnClickListener {
    public final int mode;
    public final Object target;

    public ProjectionResultHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * 根据模式（mode）处理媒体投影结果。
     *
     * @param granted    是否授权
     * @param resultCode 授权结果码
     * @param data       授权结果数据（Intent）
     */
    @Override
    public void onResult(boolean granted, Integer resultCode, Intent data) {
        Object target = this.target;
        switch (mode) {
            case 0:
                // Mode 0: ScreenRecordService 授权结果处理
                if (granted) {
                    Class<? extends ScreenRecordService> serviceClass = ((ScreenRecordService) target).getClass();

                    // resultCode is unboxed here, so it must be non-null when granted.
                    int code = resultCode;
                    Context context = com.blankj.utilcode.util.Utils.getApp();

                    // "code" and "data" are the extra keys that ScreenShotService.onStartCommand
                    // reads.
                    Intent serviceIntent = new Intent(context, serviceClass);
                    serviceIntent.putExtra("code", code);
                    serviceIntent.putExtra("data", data);

                    // 启动服务
                    context.startService(serviceIntent);

                    // The follow-up action runs after delayTimeAfterGetScreenRecPer.
                    ThreadUtils.runOnUiThreadDelayed(
                            new DelayedAction(this, 11),
                            ScreenShotEntry.delayTimeAfterGetScreenRecPer
                    );
                } else {
                    ToastUtils.showShort(R.string.permission_denied);
                }
                break;

            default:
                // 其他模式：target 为 Service 类
                if (granted) {
                    int code = resultCode;

                    Context context = com.blankj.utilcode.util.Utils.getApp();

                    // target must be a Class in these modes, or the cast throws.
                    Class<?> serviceClass = (Class<?>) target;
                    Intent serviceIntent = new Intent(context, serviceClass);
                    serviceIntent.putExtra("code", code);
                    serviceIntent.putExtra("data", data);

                    // 启动服务
                    context.startService(serviceIntent);

                    ThreadUtils.runOnUiThreadDelayed(
                            new DelayedAction(serviceClass, 12),
                            ScreenShotEntry.delayTimeAfterGetScreenRecPer
                    );
                } else {
                    ToastUtils.showShort(R.string.permission_denied);
                }
                break;
        }
    }

    /**
     * Mode 3: the STYLE_1 float button of a ScreenShotService (the target) starts or stops the
     * long screenshot.
     */
    @Override
    public void onClick(View view) {
        ScreenShotService.toggleRecord((ScreenShotService) target);
    }

    @Override
    public void onDenied() {
        // A null listener ends the call without any report.
        ResultListener listener = (ResultListener) target;
        if (listener != null) {
            // 授权被拒绝，发送失败信号
            listener.onResult(false, null, null);
        }
    }

    @Override
    public void onGranted() {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        ResultListener listener = (ResultListener) target;
        TransitionActivity.start(context, listener);
    }
}
