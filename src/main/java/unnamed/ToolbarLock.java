package unnamed;

/**
 * A watcher that re-reads its state when one of its broadcasts comes (DispatchReceiver type 0).
 * The binder that registers such a receiver calls refresh() when one comes.
 */
public interface ToolbarLock {
    void refresh();
}
