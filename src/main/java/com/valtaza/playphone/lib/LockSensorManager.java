/*
 * Watches the gravity sensor and reacts when the phone is lifted from, or laid back, flat during a
 * lock. register and unregister attach LockSensorListener, which reports each reading through
 * onPhoneLayFlat. The reaction works on the LockScreenFloatView reached through the stored
 * listener. When the phone is flat it stops the alarm. When the phone is lifted it plays the
 * alarm, vibrates and shows a raise alert panel once.
 */
package com.valtaza.playphone.lib;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.VibrateUtils;

import androidx.annotation.Keep;
import app.delegate.ConfirmListener;
import app.lockscreen.ui.LockScreenFloatView;
import app.lockscreen.ui.ToolbarClickListener;

@Keep
public class LockSensorManager {

    private static final String TAG = "LockSensorManager";

    private static LockSensorManager sInstance;

    private SensorEventListener eventListener;
    private SensorManager mSensorManager;
    /**
     * Prevents registering the same listener twice and unregistering when nothing is registered.
     */
    private boolean registered = false;

    private LayFlatListener listener;

    private LockSensorManager() {
        eventListener = new LockSensorListener(this);
        mSensorManager = (SensorManager) Utils.getApp().getSystemService(Context.SENSOR_SERVICE);
    }

    public synchronized static LockSensorManager getInstance() {
        if (sInstance == null) {
            sInstance = new LockSensorManager();
        }
        return sInstance;
    }

    public void register() {
        // 重力传感器，采样间隔 500000 微秒
        if (!registered && mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            mSensorManager.registerListener(eventListener, sensor, 500000);
            // The flag is set only after registering, so a second call before unregister does
            // nothing.
            registered = true;
        }
    }

    public void setListener(LayFlatListener listener) {
        this.listener = listener;
    }

    public void unregister() {
        if (registered && mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            mSensorManager.unregisterListener(eventListener, sensor);
            registered = false;
        }
    }

    /**
     * Static bridge used by LockSensorListener. It forwards every reading, flat or not, so the
     * work below repeats with each sensor event.
     */
    public static void onPhoneLayFlat(LockSensorManager manager,boolean flat) {
        manager.notifyPhoneLayFlatOrNot(flat);
    }

    private void notifyPhoneLayFlatOrNot(boolean flat){
        // With no listener set, readings are ignored.
        LayFlatListener listener = this.listener;
        if (listener != null){
            // The listener set here must be a ConfirmListener whose target is a
            // LockScreenFloatView, or this cast throws.
            LockScreenFloatView floatView = (LockScreenFloatView) ((ConfirmListener) listener).target;
            if (flat) {
                // 手机平放：停止提示音
                MediaPlayer mediaPlayer = floatView.alarmPlayer;
                // The player is stopped, released and cleared, so a later lift starts with no
                // player; when it is already null, nothing happens.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    floatView.alarmPlayer.release();
                    floatView.alarmPlayer = null;
                }
            } else {
                // 手机被拿起：提示音、振动，并显示提示界面
                if (!floatView.alarmStopped) {
                    LockScreenFloatView.playAlarm(floatView);
                    // The Vibrator is looked up once and kept by VibrateUtils for later alerts.
                    VibrateUtils.vibrate(100L);
                }
                if (!floatView.promptStopped && !floatView.alarmStopped) {
                    Object tag = floatView.binding.rootLayout.getTag();
                    // Tag value 1 on the root layout marks the raise alert panel as shown, so
                    // repeated lifted readings do not inflate it again. Any other tag, null
                    // included, clears the panel and inflates it anew.
                    if (tag == null || !(tag instanceof Integer) || ((Integer) tag).intValue() != 1) {
                        floatView.clearPanel();
                        floatView.binding.rootLayout.setTag(Integer.valueOf(1));
                        View view = LayoutInflater.from(LockScreenFloatView.contextOf(floatView)).inflate(R.layout.layout_pp_raise_alert, null);
                        floatView.binding.rootLayout.addView(view);
                        // Kinds 7, 8 and 9 select which action ToolbarClickListener runs for each
                        // of the three buttons on this panel.
                        view.findViewById(R.id.tvStopAlarm).setOnClickListener(new ToolbarClickListener(floatView, 7));
                        view.findViewById(R.id.tvPopupCancel).setOnClickListener(new ToolbarClickListener(floatView, 8));
                        view.findViewById(R.id.tvStopPrompt).setOnClickListener(new ToolbarClickListener(floatView, 9));
                    }
                }
            }
        }
    }
}
