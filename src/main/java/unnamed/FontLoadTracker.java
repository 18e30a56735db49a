package unnamed;

import java.util.ArrayList;

/**
 * Tracks the loading of the emoji font (EmojiCompat's load state): 0 while loading, 1 once
 * loaded, 2 when it failed. Callbacks registered while loading are told once when it ends;
 * one registered after the end is told at once.
 */
public class FontLoadTracker implements EmojiFontLoader.LoadCallback {
    private static FontLoadTracker instance;
    private final ArrayList<LoadStateCallback> callbacks = new ArrayList<>();
    private int loadState;
    private Throwable failure;

    public static synchronized FontLoadTracker getInstance() {
        if (instance == null) {
            instance = new FontLoadTracker();
        }
        return instance;
    }

    public synchronized int getLoadState() {
        return loadState;
    }

    public void registerCallback(LoadStateCallback callback) {
        synchronized (this) {
            if (loadState == 0) {
                callbacks.add(callback);
                return;
            }
        }
        tell(callback);
    }

    @Override
    public void onLoaded(SourceType font) {
        finish(1, null);
    }

    @Override
    public void onFailed(Throwable error) {
        finish(2, error);
    }

    private void finish(int state, Throwable error) {
        ArrayList<LoadStateCallback> waiting;
        synchronized (this) {
            loadState = state;
            failure = error;
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (LoadStateCallback callback : waiting) {
            tell(callback);
        }
    }

    private void tell(LoadStateCallback callback) {
        int state;
        Throwable error;
        synchronized (this) {
            state = loadState;
            error = failure;
        }
        if (state == 1) {
            callback.onInitialized();
        } else {
            callback.onFailed(error);
        }
    }
}
