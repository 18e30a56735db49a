/*
 * Feeds accelerometer readings to an orientation listener: construction finds the default
 * accelerometer, register starts delivery at most once, and each reading's values are copied
 * before they are passed on.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Follows the accelerometer and hands each reading to the listener; sensor is null on a device without one. */
public final class SensorTracker implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public final OrientationListener listener;
    public boolean registered;

    public SensorTracker(Context context, OrientationListener listener) {
        this.listener = listener;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /** Starts the readings (about 50 a second). */
    public void register() {
        // Does nothing without a sensor, and the registered flag keeps a second call from
        // registering the same listener again.
        if (sensor != null && !registered) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            registered = true;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A copy, so the listener can keep the array without sharing it with the event.
        listener.onOrientationChanged(event.values.clone());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
