// Stand-in for Firebase Remote Config's realtime connection handler (not served; there is no Firebase server):
// opens at most one stream at a time and backs off after each failed attempt.
package unnamed;

import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class RealtimeConnection {
    /** Keeps the backoff state between attempts. */
    public static final class MetadataStore {
        private BackoffMetadata backoff = new BackoffMetadata(0, new Date(0));

        public synchronized BackoffMetadata getBackoffMetadata() {
            return backoff;
        }

        public synchronized void setBackoffMetadata(BackoffMetadata metadata) {
            backoff = metadata;
        }
    }

    private static final long BASE_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(2);

    public final MetadataStore metadataStore = new MetadataStore();
    public final Object installations;
    public final Executor executor;
    private boolean running;

    public RealtimeConnection(InstallationsSource installations, Executor executor) {
        this.installations = installations;
        this.executor = executor != null ? executor : Executors.newSingleThreadExecutor();
    }

    /** A stream may start only while none is running. */
    public synchronized boolean canMakeConnection() {
        return !running;
    }

    public synchronized void setConnectionRunning(boolean connectionRunning) {
        running = connectionRunning;
    }

    /** Records one more failed attempt; the wait doubles with each failure, up to 2^6 base periods. */
    public void retryAfterBackoff() {
        BackoffMetadata previous = metadataStore.getBackoffMetadata();
        int failed = previous.numFailedStreams + 1;
        long wait = BASE_BACKOFF_MILLIS << Math.min(failed, 6);
        metadataStore.setBackoffMetadata(new BackoffMetadata(failed, new Date(System.currentTimeMillis() + wait)));
    }
}
