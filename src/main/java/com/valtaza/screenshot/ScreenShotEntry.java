/*
 * Static entry point for screen capture and recording. start stores the chosen CustomConfig and
 * result callback, then branches on the draw-over-apps permission. With it granted, the transition
 * activity opens. Without it, a prompt dialog opens over a live activity, or the overlay request
 * is made directly. screenRecExcCmd routes recording commands to a ScreenRecordService subclass.
 * It asks for overlay permission before showing the float window, and for microphone permission
 * and capture consent before the first START_REC. onProjectionResult sends a granted consent
 * result to ScreenShotService.
 */
package com.valtaza.screenshot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.PermissionUtils;
import com.valtaza.screenshot.activity.BaseShowRetActivity;
import com.valtaza.screenshot.activity.DefShowRetActivity;
import com.valtaza.screenshot.activity.TransitionActivity;

import androidx.annotation.Keep;
import callbacks.DefaultResultListener;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.ResUtil;
import stark.common.basic.utils.StkPermissionHelper;
import tasks.FloatToggleTask;

/**
 * 屏幕截图/录制入口
 */
@Keep
public class ScreenShotEntry {

    /**
     * Fallback used when start receives a null config.
     */
    public static CustomConfig sDefConfig = new CustomConfig(); // 默认配置
    /**
     * Active config, replaced on every start call.
     */
    public static CustomConfig sConfig; // 自定义配置

    // 截图结果回调
    public static RetCallback sRetCallback;
    /**
     * Read by ScreenRecordService.handleStart; when null, the notification opens the app's launch
     * intent instead.
     */
    public static Class<? extends Activity> sNotifyEnterActivityClass;

    // 获取录屏权限后延时时间
    protected static long delayTimeAfterGetScreenRecPer = 500;

    static {
        CustomConfig.resetShowRetActivity(sDefConfig);
        CustomConfig.resetStartIcon(sDefConfig);
        CustomConfig.resetStopIcon(sDefConfig);
    }

    /**
     * SHOW_FLOAT needs overlay permission, and START_REC may need consent first. Any other
     * command, such as HIDE_FLOAT, PAUSE_REC or STOP_REC, is sent to the service as is.
     */
    public static void screenRecExcCmd(Class<? extends ScreenRecordService> recServiceClazz, RecAction recCmd) {
        switch (recCmd) {
            case SHOW_FLOAT:
                screenRecShowFloatOrNot(recServiceClazz, true);
                break;
            case START_REC:
                screenRecStartRecord(recServiceClazz);
                break;
            default:
                ScreenRecordService.sendCommand(recServiceClazz, recCmd);
                break;
        }
    }

    public static void screenRecShowFloatOrNot(Class<? extends ScreenRecordService> recServiceClazz, boolean isShowFloat) {
        PermissionUtils.requestDrawOverlays(new FloatToggleTask(recServiceClazz, isShowFloat));
    }

    public static void screenRecStartRecord(Class<? extends ScreenRecordService> recServiceClazz) {
        // The manager's projection is set by ScreenRecordService.handleStart and cleared in its
        // onDestroy, so a null here means consent is still needed.
        MediaProjection mediaProjection = ScreenRecordManager.getInstance().mediaProjection;
        if (mediaProjection == null) { // 如果没有授权则先授权
            StkPermissionHelper.permission("android.permission.RECORD_AUDIO")
                    .reqPermissionDesc(ResUtil.getStr(R.string.sst_req_per_rec_audio_tip))
                    .callback(new ScreenPermissionCallback(new ProjectionResultHandler(recServiceClazz, 1)))
                    .request();
        } else {
            // The service's START_REC branch also checks the projection, so it still works if the
            // projection is gone by the time the command arrives.
            ScreenRecordService.sendCommand(recServiceClazz, RecAction.START_REC);
        }
    }

    public static void onProjectionResult(boolean granted, Integer resultCode, Intent data) {
        // On denial only a toast is shown and no service is started.
        if (!granted) {
            ToastUtils.showShort(R.string.permission_denied);
            return;
        }
        // resultCode is unboxed here, so it must be non-null whenever granted is true.
        int code = resultCode;
        Context context = Utils.getApp();
        Intent intent = new Intent(context, ScreenShotService.class);
        intent.putExtra("code", code);
        intent.putExtra("data", data);
        // The service reads "code" and "data" back from this intent in its start handling.
        context.startService(intent);
    }

    @Keep
    public static class CustomConfig {
        private Class<? extends BaseShowRetActivity> showRetActivity = DefShowRetActivity.class; // 展示结果Activity
        private int startIcon = R.drawable.ic_sst_start; // 开始图标
        private int stopIcon = R.drawable.ic_sst_stop;// 停止图标
        private UiStyle uiStyle = UiStyle.STYLE_1; // ui风格

        public static void resetShowRetActivity(CustomConfig cfg) {
            cfg.showRetActivity = DefShowRetActivity.class;
        }

        public static void resetStartIcon(CustomConfig cfg) {
            cfg.startIcon = R.drawable.ic_sst_start;
        }

        public static void resetStopIcon(CustomConfig cfg) {
            cfg.stopIcon = R.drawable.ic_sst_stop;
        }

        public Class<? extends BaseShowRetActivity> getShowRetActivity() {
            return showRetActivity;
        }

        public int getStartIcon() {
            return startIcon;
        }

        public int getStopIcon() {
            return stopIcon;
        }

        public UiStyle getUiStyle() {
            return uiStyle;
        }

        /**
         * @param showRetActivity 展示结果Activity
         */
        public CustomConfig showRetActivity(Class<? extends BaseShowRetActivity> showRetActivity) {
            // A null class is ignored, so the config keeps a result activity. Icons and uiStyle
            // accept any value as given.
            if (showRetActivity != null) {
                this.showRetActivity = showRetActivity;
            }
            return this;
        }

        /**
         * @param startIcon 开始图标
         */
        public CustomConfig startIcon(int startIcon) {
            this.startIcon = startIcon;
            return this;
        }

        /**
         * @param stopIcon 停止图标
         */
        public CustomConfig stopIcon(int stopIcon) {
            this.stopIcon = stopIcon;
            return this;
        }

        /**
         * @param uiStyle ui风格
         */
        public CustomConfig uiStyle(UiStyle uiStyle) {
            this.uiStyle = uiStyle;
            return this;
        }
    }

    @Keep
    public enum UiStyle {
        STYLE_1,
        STYLE_2
    }

    /**
     * 启动
     */
    public static void start() {
        start(sDefConfig, null);
    }

    public static void start(CustomConfig config, RetCallback retCallback) {
        start(config, retCallback, new DefaultResultListener());
    }

    public static void start(CustomConfig config, RetCallback retCallback, ResultListener resultListener) {
        if (config != null) {
            sConfig = config;
        } else {
            sConfig = sDefConfig;
        }
        // Overwritten even with null, so a previous caller's callback is not kept.
        sRetCallback = retCallback;

        // When this check fails, a prompt dialog opens over the first activity that ActivityUtils.isActivityAlive accepts.
        // If no activity qualifies, the handler is posted directly.
        if (PermissionUtils.isGrantedDrawOverlays()) {
            TransitionActivity.start(Utils.getApp(), resultListener);
        } else {
            Activity topAct = null;
            for (Activity act : ActivityUtils.getActivityList()) {
                if (ActivityUtils.isActivityAlive(act)) {
                    topAct = act;
                    break;
                }
            }
            if (topAct != null) {
                new GeneralEvtDialog.Builder(topAct)
                        .title(ResUtil.getStr(stark.common.basic.R.string.common_prompt))
                        .content(ResUtil.getStr(R.string.sst_req_scr_cap_and_rec_med_permission))
                        .leftBtnText(ResUtil.getStr(stark.common.basic.R.string.common_refuse))
                        .leftBtnListener(new DialogClickListener(resultListener, 0))
                        .rightBtnText(ResUtil.getStr(stark.common.basic.R.string.common_apply))
                        .rightBtnListener(new DialogClickListener(resultListener, 1))
                        .build().show();
            } else {
                // With no live activity to host the dialog, the overlay permission is requested
                // directly and the outcome goes to resultListener.
                PermissionUtils.requestDrawOverlays(new ProjectionResultHandler(resultListener, 2));
            }
        }
    }
}
