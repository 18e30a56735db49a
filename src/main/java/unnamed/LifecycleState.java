package unnamed;

/** The states of a lifecycle, in the order they are reached. */
public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
