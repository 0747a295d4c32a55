/*
 * Reads gravity sensor events and tells LockSensorManager whether the phone is lying flat.
 */
package com.valtaza.playphone.lib;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class LockSensorListener implements SensorEventListener {
    public final LockSensorManager manager;

    public LockSensorListener(LockSensorManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Events with fewer than three axis values are dropped without any notification.
        if (sensorEvent.values == null || sensorEvent.values.length < 3) return;
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];

        // 重力几乎全部落在 z 轴上时，认为手机水平放置
        boolean flat = Math.abs(x) < 1 && Math.abs(y) < 1 && Math.abs(z) > 9;
        LockSensorManager.onPhoneLayFlat(manager, flat);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
