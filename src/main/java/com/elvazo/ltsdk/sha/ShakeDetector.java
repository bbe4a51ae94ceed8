/*
 * Turns accelerometer readings into shake callbacks. The constructor registers the detector with
 * the system sensor service at UI rate. Each reading is reduced to how far the acceleration
 * magnitude strays from gravity, and a reading that passes the threshold chosen by shakeMode fires
 * the listener. Callers call stop to unregister.
 */
package com.elvazo.ltsdk.sha;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.elvazo.ltsdk.interfaces.shake.ShakeListener;

public final class ShakeDetector implements SensorEventListener {
    /**
     * Static, so the three-second cooldown is shared by every detector instance rather than kept
     * per detector.
     */
    public static long lastShakeTime;
    public final long startTime;
    public final ShakeListener listener;
    public final int shakeMode;
    public SensorManager sensorManager;
    public final long minDelay;

    public ShakeDetector(final Context context, final int shakeMode, final long minDelay, final ShakeListener listener) {
        this.shakeMode = shakeMode;
        this.listener = listener;
        this.minDelay = minDelay;
        startTime = System.currentTimeMillis();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // If the sensor service or accelerometer is missing, nothing is registered and this
        // detector never fires.
        if (sensorManager != null) {
            final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null)
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public final void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public final void onSensorChanged(final SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Example: readings (0, 0, 29.81) give magnitude 29.81, minus gravity of about 9.81
            // leaves about 20, enough for mode 2.
            final double value = Math.abs(Math.sqrt(event.values[0] * event.values[0] + event.values[1]
                    * event.values[1] + event.values[2] * event.values[2]) - SensorManager.GRAVITY_EARTH);
            final long current = System.currentTimeMillis();
            // Readings in the first minDelay milliseconds after construction are ignored.
            if ((current - startTime) >= minDelay) {
                // Mode 3 needs at least 50, mode 2 at least 20, mode 1 at least 3; any other mode
                // never fires.
                if ((value >= 50) && (shakeMode == 3)) {
                    // Fires only if more than 3000 ms have passed since the last shake reported by
                    // any detector.
                    if ((current - lastShakeTime) > 3000) {
                        lastShakeTime = current;
                        listener.onShake();
                    }
                } else if ((value >= 20) && (shakeMode == 2)) {
                    if ((current - lastShakeTime) > 3000) {
                        lastShakeTime = current;
                        listener.onShake();
                    }
                } else if ((value >= 3) && (shakeMode == 1)) {
                    if ((current - lastShakeTime) > 3000) {
                        lastShakeTime = current;
                        listener.onShake();
                    }
                }
            }
        }
    }

    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }
}
