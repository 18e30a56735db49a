// Stand-in for Room's live-data refresh client (AndroidX Room, not served as a jar): how many
// observers it has, whether a refresh is queued, and the database whose executor runs the
// refresh.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RefreshClient {
    public int observerCount;
    public final AtomicBoolean refreshScheduled = new AtomicBoolean(false);
    public final boolean useTransactionExecutor;
    public final ExecutorDatabase database;
    public final Runnable refreshRunnable;

    public RefreshClient(ExecutorDatabase database, boolean useTransactionExecutor, Runnable refreshRunnable) {
        this.database = database;
        this.useTransactionExecutor = useTransactionExecutor;
        this.refreshRunnable = refreshRunnable;
    }
}
