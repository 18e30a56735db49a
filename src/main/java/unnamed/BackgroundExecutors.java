package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background thread the autotest's report export runs on. */
public final class BackgroundExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private BackgroundExecutors() {
    }
}
