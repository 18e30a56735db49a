/*
 * Detaches one listener from the FileWatcher registered under key; when the last listener leaves,
 * the watcher is unregistered and stopped.
 */
package unnamed;

public final class WatcherDisposable implements Disposable {
    public final String key;
    public final WatcherListener listener;

    public WatcherDisposable(String str, WatcherListener watcherListener) {
        this.key = str;
        this.listener = watcherListener;
    }

    @Override
    public final void dispose() {
        String str = this.key;
        WatcherListener watcherListener = this.listener;
        // Holding FileWatcher.LOCK makes the lookup, removal and empty check one step relative to
        // other code using that lock. A key with no watcher is a no-op.
        synchronized (FileWatcher.LOCK) {
            FileWatcher fileWatcher = (FileWatcher) FileWatcher.watchers.get(str);
            if (fileWatcher != null) {
                fileWatcher.listeners.remove(watcherListener);
                if (fileWatcher.listeners.isEmpty()) {
                    FileWatcher.watchers.remove(str);
                    fileWatcher.stopWatching();
                }
            }
        }
    }
}
