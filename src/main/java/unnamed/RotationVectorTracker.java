package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Turns rotation-vector readings into orientation angles (azimuth, pitch, roll) for the listener. */
public final class RotationVectorTracker implements SensorEventListener {
    public SensorManager sensorManager;
    public OrientationListener listener;
    public boolean registered;
    /** The last angles handed on; null before the first reading. */
    public float[] lastReading;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] matrix = new float[9];
        SensorManager.getRotationMatrixFromVector(matrix, event.values);
        float[] angles = new float[3];
        SensorManager.getOrientation(matrix, angles);
        lastReading = angles;
        if (listener != null) {
            listener.onOrientationChanged(angles);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
