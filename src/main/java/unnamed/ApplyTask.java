package unnamed;

import java.util.List;

/** Kind 2: applies the chosen colour options through their manager, off the main thread. */
public final class ApplyTask implements Runnable {
    public final ColorOptionsManager manager;
    public final List options;
    public final ErrorCallback callback;
    public final int kind;

    public ApplyTask(ColorOptionsManager manager, List options, ErrorCallback callback, int kind) {
        this.manager = manager;
        this.options = options;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.apply(options, callback);
    }
}
