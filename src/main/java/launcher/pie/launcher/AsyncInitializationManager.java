package launcher.pie.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Start-up steps run together once, on the thread that runs DispatchRunnable6 kind 5: each
 * initializer in the order it was added.
 */
public class AsyncInitializationManager {
    public final List<Runnable> initializers = new ArrayList<>();
    public boolean initialized;

    /** Runs every initializer once; a second call does nothing. */
    public static void runInitialization(AsyncInitializationManager manager) {
        if (manager.initialized) {
            return;
        }
        manager.initialized = true;
        for (Runnable initializer : manager.initializers) {
            initializer.run();
        }
    }
}
