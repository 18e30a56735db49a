// Stand-in for Firebase component plumbing (Firebase internals, not served): ExecutorComponent.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Component that runs its work on the given background executor.
 */
public final class ExecutorComponent implements Executor {
    public final Executor executor;

    public ExecutorComponent(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
