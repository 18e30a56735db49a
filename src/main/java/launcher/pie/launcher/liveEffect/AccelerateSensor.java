/*
 * A single shared object that owns the device accelerometer and passes each reading to the
 * registered callbacks. register and unregister update the callback list and the
 * listenerRegistered flag on the caller's thread, then post a task to the UI helper executor. The
 * static registerSensorListener and unregisterSensorListener act on the SensorManager only while
 * the flag still holds the matching state. onSensorChanged copies each accelerometer reading into
 * one shared buffer and hands it to every callback.
 */
package launcher.pie.launcher.liveEffect;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.CopyOnWriteArrayList;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.util.Executors;

import unnamed.AppLogger;
import unnamed.DispatchRunnable6;
import unnamed.Logger3;
import unnamed.RunnableTask2;

public final class AccelerateSensor implements SensorEventListener {
    /**
     * Volatile so that the double-checked locking in getInstance sees either null or a fully
     * constructed object.
     */
    private static volatile AccelerateSensor sInstance;
    /**
     * A copy-on-write list lets onSensorChanged iterate over a snapshot while register and
     * unregister change the list on other threads.
     */
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
    private SensorManager sensorManager;
    private Sensor sensor;

    /**
     * Holds the intended listener state, set before the executor task runs, so a task posted
     * earlier can tell whether its request is still current.
     */
    private volatile boolean listenerRegistered = false;
    /**
     * One buffer reused for every event and passed by reference, so a callback that needs earlier
     * values must copy them before the next reading overwrites them.
     */
    private final float[] gravity = new float[3];

    /**
     * Has no methods; onSensorChanged casts each callback to Launcher, so every registered
     * callback must be a Launcher.
     */
    public interface Callback {}

    /**
     * If the service lookup throws, the error is logged and both sensorManager and sensor stay
     * null, which turns later registration into a no-op.
     */
    private AccelerateSensor(Context context) {
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null)
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        } catch (Exception e) {
            AppLogger.instance.tag("GravitySensor");
            Logger3.reportError();
            return;
        }
    }

    // Runs on the helper executor; the state is checked again because it may have changed since posting.
    public static void registerSensorListener(AccelerateSensor sensor) {
        // For example, if register and then unregister run before this task, the flag is false
        // again and no listener is attached.
        if (sensor.listenerRegistered) {
            SensorManager sensorManager = sensor.sensorManager;
            if (sensorManager != null) {
                Sensor accelerometer = sensor.sensor;
                if (accelerometer != null) {
                    try {
                        sensorManager.registerListener(sensor, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
                    } catch (Exception e) {
                        AppLogger.instance.tag("GravitySensor");
                        Logger3.reportError();
                    }
                }
            }
        }
    }

    /**
     * Detaches only while the flag is false, so a register call that runs after the unregister
     * task was posted keeps the listener attached.
     */
    public static void unregisterSensorListener(AccelerateSensor sensor) {
        if (!sensor.listenerRegistered) {
            SensorManager sensorManager = sensor.sensorManager;
            if (sensorManager != null) {
                try {
                    sensorManager.unregisterListener(sensor);
                } catch (Exception e) {
                    AppLogger.instance.tag("GravitySensor");
                    Logger3.reportError();
                }
            }
        }
    }

    /**
     * Only the first caller's context is used, converted to the application context; later context
     * arguments are ignored.
     */
    public static AccelerateSensor getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AccelerateSensor.class) {
                if (sInstance == null) {
                    sInstance = new AccelerateSensor(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public void register(Callback callback) {
        // A duplicate callback is not added twice, so one unregister call fully removes it.
        if (!callbacks.contains(callback)) callbacks.add(callback);
        AppLogger.instance.tag("GravitySensor");
        Logger3.logState(callbacks.size(), listenerRegistered);

        if (sensor != null) {
            // Posts only when the flag changes from false to true; for example, a second register
            // call sees the flag already true and posts nothing.
            if (!callbacks.isEmpty() && !listenerRegistered) {
                listenerRegistered = true;
                Executors.UI_HELPER_EXECUTOR.execute(new RunnableTask2(0, this));
            }
        }
    }

    public void unregister(Callback callback) {
        callbacks.remove(callback);
        AppLogger.instance.tag("GravitySensor");
        Logger3.logState(callbacks.size(), listenerRegistered);

        if (sensor != null) {
            // Posts only when the last callback leaves while the flag is true; removing a callback
            // that was never added changes nothing.
            if (callbacks.isEmpty() && listenerRegistered) {
                listenerRegistered = false;
                Executors.UI_HELPER_EXECUTOR.execute(new DispatchRunnable6(0, this));
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Drops events that arrive after unregister has cleared the flag but before the listener
        // is actually detached.
        if (!listenerRegistered || callbacks.isEmpty()) return;
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity[0] = sensorEvent.values[0];
            gravity[1] = sensorEvent.values[1];
            gravity[2] = sensorEvent.values[2];
            for (Callback callback : callbacks) {
                ((Launcher) callback).onSensorChanged(gravity);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
