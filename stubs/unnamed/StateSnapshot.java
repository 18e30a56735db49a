// Stand-in for a Jetpack Compose state snapshot (obfuscated): its read observer.
package unnamed;

public class StateSnapshot {
    private final ActionFunction readObserver;

    public StateSnapshot(ActionFunction readObserver) {
        this.readObserver = readObserver;
    }

    /** Told of each state read in this snapshot; null when nobody observes. */
    public ActionFunction readObserver() {
        return readObserver;
    }
}
