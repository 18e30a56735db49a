package unnamed;

/** Told on the main thread when a surface animation starts and when it stops. */
public interface AnimUpdaterListener extends StopListener {
    void onStart();
}
