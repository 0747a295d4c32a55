/*
 * Runs the lock session as a started, foreground service. Callers start it with an optional
 * LockTask extra, which it hands to LockManager. LockManager then calls back through the
 * LockServiceCallback methods to show or hide the float view and to refresh its clock and
 * countdown. onCreate also starts the timing HandlerThread kept in TimingManager, and onDestroy
 * stops it again.
 */
package com.valtaza.playphone.lib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.widget.TextView;

import app.binding.LockFloatBinding;
import app.lockscreen.ui.LockFloatView;
import app.lockscreen.ui.LockScreenFloatView;
import app.task.DispatchRunnable;
import com.blankj.utilcode.util.TimeUtils;
import com.valtaza.playphone.lib.db.LockTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.annotation.Keep;
import stark.common.basic.utils.TimeUtil;

@Keep
public class LockService extends Service implements LockServiceCallback {

    private static final String TAG = "LockService";

    private static final String CHANNEL_LOCK = "channel_lock";
    private static final int NOTIFY_ID_FOR_FOREGROUND = 1100;

    /**
     * Makes setServiceToForeground do its work only once per service instance; onDestroy resets
     * it.
     */
    private boolean haveBeenForeground = false;

    private LockManager mTaskExecutor;

    private static LockServiceListener sListener;

    /**
     * A float view supplied ahead of time, which onCreate adopts. When it is null, showFloatView
     * creates a LockScreenFloatView on the first show.
     */
    private static LockFloatView sCustomLockFloatView;

    private LockFloatView mFloatView;

    public static void start(Context context) {
        Intent intent = new Intent(context, LockService.class);
        context.startService(intent);
    }

    public static void startTask(Context context, LockTask task) {
        Intent intent = new Intent(context, LockService.class);
        // The LockTask travels as a Serializable extra under the key data, which onStartCommand
        // reads back.
        intent.putExtra("data", task);
        context.startService(intent);
    }

    public static void setListener(LockServiceListener listener) {
    }

    public static void setCustomLockFloatView(LockFloatView view) {
        sCustomLockFloatView = view;
    }

    private void hideFloatView() {
        if (mFloatView != null) {
            mFloatView.hide();
        }
    }

    private void setServiceToForeground() {
        if (haveBeenForeground) {
            return;
        }
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        // Notification channels exist from Android O on, and a foreground notification there needs
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_LOCK, getString(R.string.lock_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL_LOCK);
        }
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        //设置service为前台服务，提升优先级
        startForeground(NOTIFY_ID_FOR_FOREGROUND, notification);
        haveBeenForeground = true;
    }

    private void showFloatView() {
        if (mFloatView == null) {
            LockScreenFloatView floatView = new LockScreenFloatView();
            // A fresh view starts with both stop flags cleared, so the alarm and the raise alert
            // panel can both show.
            floatView.windowMode = 3;
            floatView.promptStopped = false;
            floatView.alarmStopped = false;
            mFloatView = floatView;
        }
        mFloatView.show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mFloatView = sCustomLockFloatView;
        mTaskExecutor = LockManager.getInstance();
        // Registers this service as the callback that ServiceCallbackTask reaches. It must be set
        // before tasks start, or their callbacks are skipped.
        mTaskExecutor.lockService = this;

        //启动计时线程
        TimingManager timingManager = TimingManager.getInstance();
        // The thread is created only when none exists, so a repeated onCreate does not start a
        // second one.
        if (timingManager.thread == null) {
            HandlerThread thread = new HandlerThread("timing");
            timingManager.thread = thread;
            thread.start();
            Handler handler = new Handler(timingManager.thread.getLooper());
            timingManager.handler = handler;
            handler.post(new DispatchRunnable(timingManager, 16));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        haveBeenForeground = false;

        TimingManager timingManager = TimingManager.getInstance();
        if (timingManager.thread != null) {
            // Pending callbacks are removed before the looper quits, and both fields are cleared
            // so the next onCreate starts a new thread.
            timingManager.handler.removeCallbacksAndMessages(null);
            timingManager.thread.quit();
            timingManager.handler = null;
            timingManager.thread = null;
        }
        hideFloatView();
    }

    @Override
    public void onEnd() {
        hideFloatView();
    }

    @Override
    public void onStart() {
        showFloatView();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        setServiceToForeground();
        // START_STICKY lets the system restart the service with a null intent, which is why the
        // intent is checked before the task is read.
        if (intent != null && intent.hasExtra("data")) {
            LockTask task = (LockTask) intent.getSerializableExtra("data");
            if (task != null) {
                mTaskExecutor.startTask(task);
            }
        }
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound, only started.
        return null;
    }

    @Override
    public void onUpdateDuration(long remaining) {
        if (mFloatView != null) {
            // mFloatView must be a LockScreenFloatView here, including one given through
            // setCustomLockFloatView, or this cast throws.
            LockScreenFloatView floatView = (LockScreenFloatView) mFloatView;
            LockFloatBinding binding = floatView.binding;
            if (binding != null) {
                ((TextView) binding.themeContainer.findViewById(R.id.tvDate)).setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd"));
                TextView weekView = (TextView) floatView.binding.themeContainer.findViewById(R.id.tvWeek);
                long currentTimeMillis = System.currentTimeMillis();
                Date date = new Date(currentTimeMillis);
                // The E pattern with Locale.CHINA gives the short weekday name in Chinese.
                weekView.setText(new SimpleDateFormat("E", Locale.CHINA).format(date));
                ((TextView) floatView.binding.themeContainer.findViewById(R.id.tvClock)).setText(TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm:ss"));
                TextView durationView = (TextView) floatView.binding.themeContainer.findViewById(R.id.tvRemaining);
                String hoursText = TimeUtil.getHHmmss(remaining);
                // Below one hour the countdown uses getMmss, and from 3600000 ms on it uses
                // getHHmmss. For example, 3599000 ms takes the minutes form and 3600000 ms the
                // hours form.
                durationView.setText(remaining < 3600000L ? TimeUtil.getMmss(remaining) : hoursText);
            }
        }
    }
}
