package unnamed;

/** Told when a window animation has stopped. */
public interface StopListener {
    void onStop();
}
