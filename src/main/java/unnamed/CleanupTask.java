/*
 * Runs one of two periodic cleanup jobs, picked by kind. Kind 0 trims a CacheStore owner and
 * rebuilds it when it needs one. Any other kind scans an IdleConnectionPool owner: it counts
 * connections in use and idle, then either returns how long is left before the longest-idle
 * connection reaches the keep-alive limit or evicts that connection. runCleanup returns -1, 0 or a
 * remaining nanosecond span. The owner must be of the type that matches kind, or the cast throws
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class CleanupTask extends ScheduledTask {
    public final int kind;
    public final Object owner;

    public CleanupTask(int kind, Object owner, String name) {
        super(name, true);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Holds the store's lock for the whole run and does nothing when the store is not initialized
     * or already closed. A failed trim only sets trimFailed, so the rebuild check still runs. A
     * failed rebuild sets rebuildFailed and swaps in a writer over a NullSink. Every path returns
     * -1.
     */
    private final long flushBuffer() {
        CacheStore cacheStore = (CacheStore) this.owner;
        synchronized (cacheStore) {
            if (!cacheStore.initialized || cacheStore.closed) {
                return -1;
            }
            try {
                cacheStore.trimToSize();
            } catch (IOException unused) {
                cacheStore.trimFailed = true;
            }
            try {
                if (cacheStore.needsRebuild()) {
                    cacheStore.rebuild();
                    // The operation count restarts from zero only after a rebuild succeeds; if
                    // rebuild throws, opCount keeps its old value.
                    cacheStore.opCount = 0;
                }
            } catch (IOException unused2) {
                cacheStore.rebuildFailed = true;
                // The new writer wraps a NullSink, so output after a failed rebuild no longer
                // reaches the old writer.
                BufferedOutput writer = new BufferedOutput(new NullSink());
                cacheStore.writer = writer;
            }
            return -1;
        }
    }

    @Override
    public final long runCleanup() {
        int taskKind = this.kind;
        Object obj = this.owner;
        // Only 0 selects the cache job; every other kind value is treated as a connection pool.
        switch (taskKind) {
            case 0:
                return flushBuffer();
            default:
                IdleConnectionPool pool = (IdleConnectionPool) obj;
                long nanoTime = System.nanoTime();
                int idleCount = 0;
                PooledConnection longestIdle = null;
                int inUseCount = 0;
                long longestIdleDuration = Long.MIN_VALUE;
                for (PooledConnection connection : (ConcurrentLinkedQueue<PooledConnection>) pool.connections) {
                    connection.getClass();
                    synchronized (connection) {
                        // A positive pruneAndCount marks the connection as in use. Otherwise it
                        // counts as idle, and its idle time is measured against the single
                        // nanoTime read before the loop, so all connections are compared on the
                        // same clock.
                        if (pool.pruneAndCount(connection, nanoTime) > 0) {
                            inUseCount++;
                        } else {
                            idleCount++;
                            long idleDuration = nanoTime - connection.idleSince;
                            if (idleDuration > longestIdleDuration) {
                                longestIdleDuration = idleDuration;
                                longestIdle = connection;
                            }
                        }
                    }
                }
                long result = pool.keepAliveNanos;
                // Example: keepAliveNanos of 300 s, the longest idle time 120 s and 2 idle
                // connections give a result of 180 s. With no idle but some in-use connections it
                // returns the full keep-alive. With none at all it returns -1. More than 5 idle
                // connections, or an idle time at or past keep-alive, falls through to eviction.
                if (longestIdleDuration < result && idleCount <= 5) {
                    if (idleCount > 0) {
                        result -= longestIdleDuration;
                    } else if (inUseCount <= 0) {
                        result = -1;
                    }
                    return result;
                }
                // Evict the connection that has been idle the longest
                longestIdle.getClass();
                synchronized (longestIdle) {
                    // State is re-checked under the connection's lock. If it took a call since the
                    // scan, nothing is evicted and 0 is returned.
                    if (!longestIdle.calls.isEmpty()) {
                        return 0;
                    }
                    // idleSince plus the measured duration equals nanoTime only if idleSince has
                    // not changed since the scan. Any change means the connection was used again,
                    // so it is left in place.
                    if (longestIdle.idleSince + longestIdleDuration != nanoTime) {
                        return 0;
                    }
                    // The connection is marked unusable and removed from the queue inside the same
                    // lock, so no caller can pick it up between the two steps.
                    longestIdle.noNewUses = true;
                    ((ConcurrentLinkedQueue) pool.connections).remove(longestIdle);
                }
                Socket socket = longestIdle.socket;
                socket.getClass();
                // The socket is closed after the lock is released, so a slow close does not hold
                // the connection's lock.
                IoUtils.closeQuietly(socket);
                // Once the last connection is gone, every pending entry in the pool's cleanup
                // queue is cancelled.
                if (((ConcurrentLinkedQueue) pool.connections).isEmpty()) {
                    ((CleanupQueue) pool.cleanupQueue).cancelAll();
                }
                return 0;
        }
    }
}
