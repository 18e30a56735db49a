// Stand-in for AndroidX Room's RoomTrackingLiveData (not served): a query result that recomputes in the
// background whenever one of its tables changes.
package unnamed;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class LiveDataHolder extends LiveValue {
    public final DatabaseHolder database;
    public final Callable computeFn;
    public final ObserverHandle observer;
    public final AtomicBoolean needsCompute = new AtomicBoolean(true);
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final AtomicBoolean registered = new AtomicBoolean(false);
    private final Executor executor;
    private final Runnable refresh = new DispatchRunnable4(10, this);

    public LiveDataHolder(DatabaseHolder database, String[] tables, Callable computeFn, Executor executor) {
        this.database = database;
        this.computeFn = computeFn;
        this.executor = executor;
        this.observer = new ObserverHandle(tables) {
            @Override
            public void onTablesInvalidated(Set changed) {
                if (needsCompute.compareAndSet(false, true)) {
                    LiveDataHolder.this.executor.execute(refresh);
                }
            }
        };
    }

    /** Starts the first computation (and the table registration). */
    public void start() {
        executor.execute(refresh);
    }
}
