package unnamed;

/** A window-insets listener (the same contract as InsetsListener) under the name its implementers use. */
public interface TransitionCallback extends InsetsListener {
    /** Told of a transition's state, selected index and progress; each does nothing unless written. */
    default void onStateChanged(int index) {
    }

    default void onSelected(int index) {
    }

    default void onProgress(int index, float position) {
    }
}
