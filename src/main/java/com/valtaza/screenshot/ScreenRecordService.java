/*
 * Runs screen recording as a foreground service driven by RecAction commands, which arrive in the
 * "cmd" extra of start intents. Each command reads and updates the shared ScreenRecordManager
 * singleton, which holds the recorder, projection, virtual display, state (1 stopped, 2 recording,
 * 3 paused) and timing fields. Every onStartCommand ends in handleStart. That method rebuilds the
 * foreground notification for the current state, and its buttons send commands back to this same
 * service class. When the intent carries a granted capture result in "code" and "data",
 * handleStart also adopts the projection. START_REC records only once that projection exists;
 * until then it asks for microphone permission and capture consent.
 */
package com.valtaza.screenshot;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.HashMap;

import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.ResUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 屏幕录制服务
 */
public class ScreenRecordService extends Service {

    /**
     * Created on the first SHOW_FLOAT command and reused afterwards; onDestroy hides it.
     */
    public FloatController floatWindow; // 悬浮窗
    /**
     * Projection obtained in handleStart from the consent result; the same object is also stored
     * in the manager.
     */
    public MediaProjection mediaProjection; // 屏幕投影
    /**
     * Shared singleton taken in onCreate; all command branches read and write its fields.
     */
    public ScreenRecordManager recordManager; // 录屏控制类

    /**
     * Next notification id to hand out: the first service class gets 100, the next new class 101,
     * and so on.
     */
    public static int nextNotificationId = 100;
    /**
     * Default for a missing "code" extra, so an intent without it never matches RESULT_OK in
     * handleStart.
     */
    public static final int initialCode = Activity.RESULT_CANCELED;
    /**
     * Keyed by service class name, so repeated startForeground calls from the same class reuse one
     * id and replace the same notification.
     */
    public static final HashMap<String, Integer> notificationIds = new HashMap<>();
    /**
     * Request code of the screen-capture consent (TransitionActivity asks with 1).
     */
    public static int sRequestCode = 1;

    /**
     * Uses the application context so any caller can send a command; a running service receives it
     * as another onStartCommand.
     */
    public static void sendCommand(Class<?> serviceClass, RecAction cmd) {
        Context context = Utils.getApp();
        Intent intent = new Intent(context, serviceClass);
        intent.putExtra("cmd", cmd);
        context.startService(intent);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Uses the same singleton that ScreenShotEntry checks for a projection, so both sides see
        // one state.
        recordManager = ScreenRecordManager.getInstance();
    }

    /**
     * Runs the service's own projection release first, then stops the manager's recording and
     * projection. The manager singleton and its listeners stay, so a screen that holds it still
     * hears the next session's states.
     */
    @Override
    public final void onDestroy() {
        // releaseProjection also makes the Service superclass onDestroy call, so it runs first
        // here.
        releaseProjection();
        ScreenRecordManager manager = recordManager;
        // The manager's projection is stopped and cleared after recording ends, so the next
        // START_REC finds it null and asks for consent again.
        manager.stopRecording();
        if (manager.mediaProjection != null) {
            manager.mediaProjection.stop();
            manager.mediaProjection = null;
        }
        recordManager = null;
        if (floatWindow != null) {
            floatWindow.hide();
        }
    }

    /**
     * Stops the service's own projection and clears it; besides that it performs the superclass
     * teardown that onDestroy depends on.
     */
    public final void releaseProjection() {
        super.onDestroy();
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without a "cmd" extra skip the switch and only refresh the notification in
        // handleStart. That includes the consent result and a null intent redelivered after a
        // restart.
        if (intent != null && intent.hasExtra("cmd")) {
            RecAction cmd = (RecAction) intent.getSerializableExtra("cmd");
            if (cmd != null) {
                switch (cmd) {
                    case SHOW_FLOAT:
                        if (floatWindow == null) {
                            // onStartCommand runs on the main thread, so this Handler posts the
                            // controller's timer task to the main looper.
                            floatWindow = new FloatController();
                            floatWindow.timerHandler = new Handler();
                            floatWindow.timerTask = new TimerRunnable(floatWindow);
                            floatWindow.recordService = this;
                        }
                        if (floatWindow != null) {
                            floatWindow.show();
                        }
                        break;
                    case HIDE_FLOAT:
                        if (floatWindow != null) {
                            floatWindow.hide();
                        }
                        break;
                    case START_REC: {
                        ScreenRecordManager manager = recordManager;
                        MediaProjection projection = manager.mediaProjection;
                        // The labeled block lets a prepare failure jump past display creation and
                        // start, while the notification-bar call after the block still runs.
                        startRecording:
                        {
                            if (projection != null) {
                                AssertUtil.assertForNull(projection, "You have to call initMediaProjection method first");
                                // Any running session is stopped before manager.mediaRecorder is
                                // replaced by a new recorder.
                                manager.stopRecording();
                                manager.isMute = SettingManager.getRecMute();
                                PqMode pqMode = SettingManager.getPqMode();
                                // 1920x1080 defaults are kept by FHD and by CUSTOM with RES_1080P.
                                int longSide = 1920;
                                int shortSide = 1080;
                                // FHD uses 4194304 bps (4x1024x1024) at 30 fps and 1920x1080. HD
                                // uses 2097152 bps at 30 fps and falls into default for 1280x720.
                                // SD uses 2097152 bps at 20 fps and 720x480. CUSTOM takes its size
                                // from the resolution mode and its rate from settings.
                                switch (pqMode) {
                                    case FHD:
                                        manager.bitRate = 4194304;
                                        manager.frameRate = 30;
                                        break;
                                    case HD:
                                        manager.bitRate = 2097152;
                                        manager.frameRate = 30;
                                        // HD uses the 720p size below
                                    default:
                                        // Besides HD, any value reaching here changes only the
                                        // size and keeps the manager's previous bit rate and frame
                                        // rate.
                                        shortSide = 720;
                                        longSide = 1280;
                                        break;
                                    case SD:
                                        manager.bitRate = 2097152;
                                        manager.frameRate = 20;
                                        shortSide = 480;
                                        longSide = 720;
                                        break;
                                    case CUSTOM: {
                                        // RES_480P gives 720x480 and RES_2K gives 2048x1152, while
                                        // RES_1080P keeps 1920x1080. Anything else, including
                                        // RES_720P, gives 1280x720.
                                        ResolutionMode resolutionMode = SettingManager.getResolutionMode();
                                        if (resolutionMode == ResolutionMode.RES_480P) {
                                            shortSide = 480;
                                            longSide = 720;
                                        } else if (resolutionMode != ResolutionMode.RES_1080P) {
                                            if (resolutionMode == ResolutionMode.RES_2K) {
                                                shortSide = 1152;
                                                longSide = 2048;
                                            } else {
                                                shortSide = 720;
                                                longSide = 1280;
                                            }
                                        }
                                        manager.bitRate = SettingManager.getBitrate();
                                        manager.frameRate = SettingManager.getFrameRate();
                                        break;
                                    }
                                }
                                // Orientation picks which side is the width: portrait FHD records
                                // 1080 wide by 1920 high, and landscape records 1920 by 1080.
                                if (SettingManager.getIsLandscape()) {
                                    manager.videoWidth = longSide;
                                    manager.videoHeight = shortSide;
                                } else {
                                    manager.videoWidth = shortSide;
                                    manager.videoHeight = longSide;
                                }
                                // MediaRecorder requires this call order: sources, then output
                                // format, then output file and encoders, then size and rates, then
                                // prepare. Moving a source after setOutputFormat makes it throw
                                // IllegalStateException.
                                MediaRecorder recorder = new MediaRecorder();
                                manager.mediaRecorder = recorder;
                                // Both audio calls depend on the same mute flag, so a muted
                                // recording is written with no audio track.
                                if (!manager.isMute) {
                                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                                }
                                recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
                                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                                // The millisecond timestamp in the name keeps files from separate
                                // sessions from overwriting each other.
                                manager.outputPath = FileUtil.generateFilePathByName("/work/screenRec",
                                        Utils.getApp().getString(R.string.record_file_prefix) + "_" + System.currentTimeMillis() + ".mp4");
                                recorder.setOutputFile(manager.outputPath);
                                if (!manager.isMute) {
                                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                                }
                                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                                recorder.setVideoSize(manager.videoWidth, manager.videoHeight);
                                recorder.setVideoEncodingBitRate(manager.bitRate);
                                recorder.setVideoFrameRate(manager.frameRate);
                                try {
                                    // On failure the recorder is released and cleared and a toast
                                    // shown. Then the labeled break leaves state and timing
                                    // untouched.
                                    recorder.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    recorder.release();
                                    manager.mediaRecorder = null;
                                    ToastUtils.showShort(R.string.record_prepare_failed);
                                    break startRecording;
                                }
                                // The recorder's input surface exists only after prepare(), so the
                                // display is created here. It is created only when none exists and
                                // mirrors the screen into that surface at the chosen size and
                                // density.
                                if (manager.virtualDisplay == null) {
                                    int densityDpi = (int) DensityUtil.getDensity(Utils.getApp());
                                    manager.virtualDisplay = manager.mediaProjection.createVirtualDisplay("screen-mirror",
                                            manager.videoWidth, manager.videoHeight, densityDpi,
                                            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                                            manager.mediaRecorder.getSurface(), null, null);
                                }
                                // Started only after the virtual display is feeding its surface.
                                manager.mediaRecorder.start();
                                // 状态: 1 停止, 2 录制中, 3 暂停
                                manager.state = 2;
                                // Timing model: recordDuration is time accumulated before the
                                // current run, and resumeTime is when that run began. While
                                // recording, elapsed time is now - resumeTime + recordDuration.
                                manager.recordDuration = 0L;
                                manager.resumeTime = System.currentTimeMillis();
                                // Listeners are notified only after state and timing are set, so
                                // they read consistent values.
                                manager.notifyStateChanged(2);
                            } else {
                                // 还没有录屏授权，先申请录音权限再申请授权
                                ProjectionResultHandler handler = new ProjectionResultHandler(this, 0);
                                // Microphone permission is asked before capture consent; the
                                // handler passed to the callback continues the flow once
                                // permission is settled.
                                StkPermissionHelper.permission("android.permission.RECORD_AUDIO")
                                        .reqPermissionDesc(ResUtil.getStr(R.string.sst_req_per_rec_audio_tip))
                                        .callback(new ScreenPermissionCallback(handler))
                                        .request();
                            }
                        }
                        // Reached by both branches, including the prepare-failure break.
                        NotificationUtils.setNotificationBarVisibility(false);
                        break;
                    }
                    case PAUSE_REC: {
                        ScreenRecordManager manager = recordManager;
                        if (manager.mediaRecorder != null) {
                            if (manager.state == 2) {
                                // Folds the current run into the total. For example, resumed at
                                // 10000 ms, paused at 13000 ms, with 2000 ms before gives 5000 ms.
                                manager.recordDuration = System.currentTimeMillis() - manager.resumeTime + manager.recordDuration;
                                // Paused before the listeners read the time, or it counts twice.
                                manager.state = 3;
                                manager.notifyStateChanged(3);
                            }
                            manager.mediaRecorder.pause();
                            manager.state = 3;
                        }
                        NotificationUtils.setNotificationBarVisibility(false);
                        break;
                    }
                    case RESUME_REC: {
                        ScreenRecordManager manager = recordManager;
                        if (manager.mediaRecorder != null) {
                            if (manager.state == 3) {
                                // Only a change from paused restarts the clock; recordDuration
                                // keeps the paused total, so elapsed time continues from it.
                                manager.resumeTime = System.currentTimeMillis();
                                manager.notifyStateChanged(2);
                            }
                            manager.mediaRecorder.resume();
                            manager.state = 2;
                        }
                        NotificationUtils.setNotificationBarVisibility(false);
                        break;
                    }
                    case STOP_REC: {
                        ScreenRecordManager manager = recordManager;
                        int state = manager.state;
                        // 录制时长不足5秒时不停止
                        if (state != 1) {
                            if (state == 2) {
                                // Enforces a 5-second minimum. With recordDuration 3000 and
                                // resumeTime 2500 ms ago, elapsed is 5500, so recording stops. At
                                // 1500 ms ago it is 4500, so a toast shows and recording
                                // continues.
                                if (System.currentTimeMillis() + manager.recordDuration - manager.resumeTime >= 5000L) {
                                    recordManager.stopRecording();
                                } else {
                                    ToastUtils.showShort(getString(R.string.record_min_duration_tip, 5L));
                                }
                            } else if (manager.recordDuration >= 5000L) {
                                recordManager.stopRecording();
                            } else {
                                ToastUtils.showShort(getString(R.string.record_min_duration_tip, 5L));
                            }
                        } else {
                            // State 1 stops without a duration check.
                            recordManager.stopRecording();
                        }
                        NotificationUtils.setNotificationBarVisibility(false);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        // Every command path ends here, so the notification always reflects the state just set.
        return handleStart(intent, flags, startId);
    }

    /**
     * Builds the foreground notification for the current manager state, keeps the service in the
     * foreground, and adopts a projection if the intent carries a granted capture result.
     */
    public final int handleStart(Intent intent, int flags, int startId) {
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext())
                .setSmallIcon(AppUtils.getAppIconId())
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification_stk_rec_fore);
        String title = AppUtils.getAppName();
        remoteView.setTextViewText(R.id.tv_notification_title, title);

        int appImgId = AppUtils.getAppIconId();
        if (appImgId != 0) {
            remoteView.setImageViewResource(R.id.img_stk_rec, appImgId);
        }

        // State 1 hides the second button and makes the first one send START_REC. State 2 shows
        // stop plus pause, and any other state (3) shows stop plus resume.
        switch (recordManager.state) {
            case 1:
                remoteView.setViewVisibility(R.id.btn_stk_pause_or_resume, View.INVISIBLE); // 不显示暂停
                remoteView.setTextViewCompoundDrawables(R.id.btn_stk_stop_or_start, 0, R.drawable.ic_start_rec, 0, 0);
                remoteView.setTextViewText(R.id.btn_stk_stop_or_start, getString(R.string.start_text));
                remoteView.setOnClickPendingIntent(R.id.btn_stk_stop_or_start,
                        getCommandPendingIntent(RecAction.START_REC, 0));
                break;
            case 2:
                remoteView.setViewVisibility(R.id.btn_stk_pause_or_resume, View.VISIBLE); // 显示暂停
                remoteView.setTextViewCompoundDrawables(R.id.btn_stk_stop_or_start, 0, R.drawable.ic_stop_rec, 0, 0);
                remoteView.setTextViewText(R.id.btn_stk_stop_or_start, getString(R.string.stop_text));
                remoteView.setOnClickPendingIntent(R.id.btn_stk_stop_or_start,
                        getCommandPendingIntent(RecAction.STOP_REC, 0));
                remoteView.setTextViewCompoundDrawables(R.id.btn_stk_pause_or_resume, 0, R.drawable.ic_pause_rec, 0, 0);
                remoteView.setTextViewText(R.id.btn_stk_pause_or_resume, getString(R.string.pause_text));
                remoteView.setOnClickPendingIntent(R.id.btn_stk_pause_or_resume,
                        getCommandPendingIntent(RecAction.PAUSE_REC, 1));
                break;
            default:
                remoteView.setViewVisibility(R.id.btn_stk_pause_or_resume, View.VISIBLE); // 显示继续
                remoteView.setTextViewCompoundDrawables(R.id.btn_stk_stop_or_start, 0, R.drawable.ic_stop_rec, 0, 0);
                remoteView.setTextViewText(R.id.btn_stk_stop_or_start, getString(R.string.stop_text));
                remoteView.setOnClickPendingIntent(R.id.btn_stk_stop_or_start,
                        getCommandPendingIntent(RecAction.STOP_REC, 0));
                remoteView.setTextViewCompoundDrawables(R.id.btn_stk_pause_or_resume, 0, R.drawable.ic_resume_rec, 0, 0);
                remoteView.setTextViewText(R.id.btn_stk_pause_or_resume, getString(R.string.resume_text));
                remoteView.setOnClickPendingIntent(R.id.btn_stk_pause_or_resume,
                        getCommandPendingIntent(RecAction.RESUME_REC, 1));
                break;
        }

        // Tapping the notification body opens the configured activity class, or the app's launch
        // intent when none is set; if neither resolves, the body has no click action.
        Intent activityIntent = ScreenShotEntry.sNotifyEnterActivityClass != null ?
                IntentUtil.getIntent(this, ScreenShotEntry.sNotifyEnterActivityClass) :
                getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent pendingIntent = activityIntent != null ?
                PendingIntent.getActivity(this, 2, activityIntent, Build.VERSION.SDK_INT >= 31 ?
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :PendingIntent.FLAG_UPDATE_CURRENT) : null;
        if (pendingIntent != null) {
            remoteView.setOnClickPendingIntent(R.id.notification_content, pendingIntent);
        }

        builder.setCustomContentView(remoteView);

        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The channel id is the service class name; creating an existing channel again only
            // updates its name.
            NotificationChannel notificationChannel = new NotificationChannel(getClass().getName(), getString(R.string.sst_ntf_channel_rec), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(notificationChannel.getId());
        }
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND; // 提示音

        int notificationId;
        synchronized (this) {
            String className = this.getClass().getName();
            // For example, the first class seen stores 100 and later calls from it reuse 100.
            Integer savedId = notificationIds.get(className);
            if (savedId != null) {
                notificationId = savedId;
            } else {
                notificationId = nextNotificationId;
                nextNotificationId++;
                notificationIds.put(className, notificationId);
            }
        }

        // Called on every start, so the notification with this id is replaced with the current
        // state's buttons.
        startForeground(notificationId, notification);

        if (intent != null) {
            // A missing "code" falls back to RESULT_CANCELED, and a null "data" also skips this
            // step, so only a granted consent result creates a projection.
            int mediaRet = intent.getIntExtra("code", initialCode);
            Intent mediaData = intent.getParcelableExtra("data");
            if (mediaRet == Activity.RESULT_OK && mediaData != null) {
                MediaProjectionManager mpManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                mediaProjection = mpManager.getMediaProjection(mediaRet, mediaData);
                if (mediaProjection != null) {
                    // Android 14 refuses capture until a callback is registered.
                    mediaProjection.registerCallback(new MediaProjection.Callback() {
                    }, null);
                    // Stored in the manager so START_REC and ScreenShotEntry.screenRecStartRecord
                    // see that consent was granted.
                    recordManager.mediaProjection = mediaProjection;
                }
            }
        }
        // Returns Service's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    public final PendingIntent getCommandPendingIntent(RecAction action, int requestCode) {
        Intent intent = new Intent(this, getClass());
        intent.putExtra("cmd", action);
        // The target is getClass(), so a subclass's notification buttons send commands to that
        // same subclass.
        return PendingIntent.getService(this, requestCode, intent, Build.VERSION.SDK_INT >= 31 ?
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
