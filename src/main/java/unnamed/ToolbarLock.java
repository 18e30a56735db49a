package unnamed;

/**
 * A watcher that re-reads its state when one of its broadcasts comes (DispatchReceiver type 0).
 * BroadcastBinder, kept out of the build, is the one that registers such a receiver: its abstract
 * refresh() is this method.
 */
public interface ToolbarLock {
    void refresh();
}
