/*
 * Turns accelerometer readings into shake events. startListening registers for the legacy
 * SensorListener callbacks, and onSensorChanged scores each sample against the previous one. After
 * enough strong samples in quick succession, it calls the ShakeListener given to setShakeListener.
 * Construction starts listening at once and throws if there is no sensor service or accelerometer;
 * stopListening unregisters, and startListening can be called again later.
 */
package com.elvito.shotgun.sima;

import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;

/**
 * Detects phone shaking and notifies listeners.
 */
public final class ShakeDetector implements SensorListener {

    private Context context;
    private SensorManager sensorManager;
    private ShakeListener shakeListener;

    private static final float BASE_THRESHOLD = 2.5F;
    private static final int MOVEMENTS_TO_TRIGGER = 4;               // number of peaks required
    private static final long SAMPLE_INTERVAL_MS = 150;              // minimum time between samples

    /**
     * The first sample is measured against these values and against a lastUpdateTime of 0, so its
     * huge time gap makes its score tiny.
     */
    private float lastX = -1.0F;
    private float lastY = -1.0F;
    private float lastZ = -1.0F;
    private long lastUpdateTime;
    private long lastMovementTime;
    private int shakeCount = 0;
    private long lastShakeTime;

    public ShakeDetector(Context context) {
        this.context = context;
        startListening();
    }

    public final void startListening() {
        // Fetched again on each call because stopListening sets it to null.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            boolean supported = sensorManager.registerListener(
                    this, SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME);
            if (!supported) {
                // Undoes the registration before throwing, so a failed start leaves no listener
                // attached.
                sensorManager.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);
                throw new UnsupportedOperationException("Accelerometer not supported");
            }
            return;
        }
        throw new UnsupportedOperationException("Sensors not supported");
    }

    public final void setShakeListener(ShakeListener listener) {
        shakeListener = listener;
    }

    public final void stopListening() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);
            sensorManager = null;
        }
    }

    @Override
    public final void onAccuracyChanged(int sensor, int accuracy) {
        // not used
    }

    @Override
    public final void onSensorChanged(int sensor, float[] values) {
        if (sensor != SensorManager.SENSOR_ACCELEROMETER) {
            return;
        }

        long currentTime = System.currentTimeMillis();

        // Reset movement counter if too much time passed since last movement
        if (currentTime - lastMovementTime > 170) {
            // This runs before the 150 ms sample filter. Accepted samples are therefore more than
            // 150 ms apart, and strong ones must land 151 to 170 ms apart to keep adding to the
            // count.
            shakeCount = 0;
        }

        // Ignore too frequent samples
        if (currentTime - lastUpdateTime <= SAMPLE_INTERVAL_MS) {
            return;
        }

        // Always above 150 here, so the division below cannot be by zero.
        long timeDelta = currentTime - lastUpdateTime;
        // Compares the sum of the three axes rather than a vector length, so opposite changes on
        // two axes cancel out. Example: a sum change of 3 over 160 ms gives 3 / 160 * 10000 =
        // 187.5.
        float acceleration = Math.abs(values[0] + values[1] + values[2] - lastX - lastY - lastZ)
                / timeDelta * 10000.0F;

        if (acceleration > BASE_THRESHOLD * 60.0F) {  // threshold of 150
            shakeCount++;
            // The count resets after each report, and the 200 ms gap since the last report limits
            // how often onShake fires.
            if (shakeCount >= MOVEMENTS_TO_TRIGGER && currentTime - lastShakeTime > 200) {
                lastShakeTime = currentTime;
                shakeCount = 0;
                if (shakeListener != null) {
                    shakeListener.onShake();
                }
            }
            lastMovementTime = currentTime;
        }

        // Updated for every accepted sample, strong or not, so the next change is measured from
        // this reading.
        lastUpdateTime = currentTime;
        lastX = values[0];
        lastY = values[1];
        lastZ = values[2];
    }
}
