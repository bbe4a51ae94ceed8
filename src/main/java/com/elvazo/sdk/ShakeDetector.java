/*
 * Detects a held tilt combined with a jolt from accelerometer and magnetometer readings, and fires
 * one callback. onSensorChanged keeps the latest reading of each sensor and derives pitch and roll
 * from the rotation matrix. It also measures how far the acceleration magnitude is from 9.81. Both
 * values are checked against thresholds chosen by the current level, and the motion must stay
 * above them across events for that level's duration. After the callback, notifyShake unregisters
 * the listener. The class never registers itself, so events arrive only after the caller registers
 * it for both sensor types.
 */
package com.elvazo.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class ShakeDetector implements SensorEventListener {

    /**
     * Minimum tilt in degrees for each level, read at index level minus 1 and compared with the
     * larger of |pitch| and |roll|; levels 7 and 8 share 20, so they differ only in the
     * acceleration threshold.
     */
    private static final float[] ANGLE_THRESHOLDS = new float[] {
            3f, 5f,      // 1-2级
            5f, 10f,     // 3-4级
            10f, 20f,    // 5-6级
            20f, 20f,    // 7-8级
            35f, 40f    // 9-10级
    };
    
    /**
     * Minimum distance of the acceleration magnitude from 9.81 for each level, read at index level
     * minus 1.
     */
    private static final float[] ACCEL_THRESHOLDS = new float[] {
            0.2f, 0.5f,     // 1-2级
            0.8f, 1.0f,     // 3-4级
            1.5f, 2.5f,     // 5-6级
            4.0f, 8.0f,     // 7-8级
            15.0f, 18.0f    // 9-10级
    };
    
    /**
     * How long, in milliseconds, qualifying events must continue after the first one before the
     * callback fires, read at index level minus 1.
     */
    private static final int[] DURATION_THRESHOLDS_MS = new int[] {
            100, 200,       // 1-2级
            200, 300,       // 3-4级
            300, 500,       // 5-6级
            500, 500,       // 7-8级
            3000, 3000      // 9-10级
    };
    

    private SensorManager sensorManager;
    private OnShakeListener listener;
    /**
     * Must stay within 1..10 because it indexes all three tables, which setLevel ensures.
     */
    private int level = 1;

    /**
     * State of the current unbroken run of qualifying events; it is cleared by any failing event
     * and by stop.
     */
    private long shakeStartTime = 0;
    private boolean shaking = false;

    /**
     * Latest raw readings; orientation is computed only once both flags are true.
     */
    private float[] accelValues = new float[3];
    private float[] magnetValues = new float[3];
    private boolean hasAccel = false;
    private boolean hasMagnet = false;
    /**
     * Nine elements is the 3x3 form filled by getRotationMatrix; orientation receives azimuth,
     * pitch and roll in radians.
     */
    private float[] rotationMatrix = new float[9];
    private float[] orientation = new float[3];

    public interface OnShakeListener {
        void onShake();
    }

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * 计算线性加速度（去除重力加速度影响）
     * @return 线性加速度的大小
     */
    private float getAccelDelta() {
        // Readings (3, 4, 12) give magnitude 13 and a result of 3.19, while a device at rest gives
        // about 0; because the absolute value is taken, a magnitude near 0 also yields about 9.81.
        float ax = accelValues[0], ay = accelValues[1], az = accelValues[2];
        double magnitude = Math.sqrt(ax*ax + ay*ay + az*az);
        double gravity = 9.81;

        return Math.abs((float) (magnitude - gravity));
    }


    /**
     * Out-of-range input falls back to level 1 instead of being clamped, so 11 becomes 1, not 10.
     */
    public void setLevel(int lvl) {
        if (lvl >= 1 && lvl <= 10) {
            this.level = lvl;
            int thresholdIndex = lvl - 1;
            Log.d("ShakeDetector", "设置摇动级别为: " + lvl + 
                ", 加速度阈值: " + ACCEL_THRESHOLDS[thresholdIndex] + 
                ", 持续时间要求: " + DURATION_THRESHOLDS_MS[thresholdIndex] + "ms");
        } else {
            // 无效级别时使用默认级别1
            Log.w("ShakeDetector", "无效的摇动级别: " + lvl + "，使用默认级别1");
            this.level = 1;
        }
    }


    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    private void notifyShake() {
        if (listener != null) {
            listener.onShake();

        }
        // Unregistering after the callback means each registration yields at most one detection.
        stop();
    }

    /**
     * The last readings and the hasAccel/hasMagnet flags are kept, so after the caller registers
     * again they still hold.
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        shaking = false;
        shakeStartTime = 0;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 收集加速度和磁力计数据
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelValues, 0, event.values.length);
            hasAccel = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetValues, 0, event.values.length);
            hasMagnet = true;
        }
        
        // Orientation needs both a gravity reading and a magnetic reading, so nothing is evaluated
        // until each sensor has reported once.
        if (!hasAccel || !hasMagnet) return;
        boolean isShakingMotion = false;
        // The inclination matrix is not needed, so null is passed in its place.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magnetValues);

        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[1] is pitch and orientation[2] is roll; they are converted to degrees to
        // match ANGLE_THRESHOLDS.
        float pitch = (float)Math.toDegrees(orientation[1]);
        float roll = (float)Math.toDegrees(orientation[2]);
        // 获取线性加速度（去除重力）
        float linearAccel = getAccelDelta();
        // 计算组合角度（pitch和roll中较大的值作为主要角度变化指标）
        float angle = Math.max(Math.abs(pitch), Math.abs(roll));
        int thresholdIndex = level - 1;
        float accelThreshold = ACCEL_THRESHOLDS[thresholdIndex];
        int requiredDurationMs = DURATION_THRESHOLDS_MS[thresholdIndex];

            Logger2.log("ShakeDetector","角度 " + angle + " 加速度 " + linearAccel);
            // Both conditions must hold on the same event; at level 3 (5°, 0.8), a 12° tilt with
            // magnitude 10.9 (delta 1.09) qualifies, but the same tilt at rest does not.
            isShakingMotion = angle > ANGLE_THRESHOLDS[level - 1] 
                          && linearAccel > accelThreshold;

        
        // 当前时间
        long now = System.currentTimeMillis();
        
        // The first qualifying event only records the start. At level 5 (300 ms), with a start at
        // t=1000, an event at 1290 waits and an event at 1310 fires.
        if (isShakingMotion) {
            // 如果之前没有摇动，记录开始时间
            if (!shaking) {
                shakeStartTime = now;
                shaking = true;
                Log.d("ShakeDetector", "开始检测摇动，级别: " + level);
            } else {
                // 计算摇动持续时间
                long duration = now - shakeStartTime;
                // With the current table requiredDurationMs is always positive, so the
                // elapsed-time test decides.
                if (requiredDurationMs <= 0 || duration >= requiredDurationMs) {
                    notifyShake();
                    shaking = false;
                }
            }
        } else {
            // One failing event ends the run, so the next qualifying event restarts the clock from
            // zero.
            if (shaking) {
                long duration = System.currentTimeMillis() - shakeStartTime;
                Log.d("ShakeDetector", "摇动中断，持续时间: " + duration + "ms");
            }
            shaking = false;
            shakeStartTime = 0;
        }
    }

    /**
     * Accuracy changes play no part in detection.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Ignore
    }
}
