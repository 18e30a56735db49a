package unnamed;

/** Told of each new reading of the device's tilt (sensor values or orientation angles). */
public interface OrientationListener {
    void onOrientationChanged(float[] values);
}
