// Stand-in for the measurement SDK's went-to-background event (analytics internals): its
// connection, elapsed time and wall-clock time.
package unnamed;

public final class BackgroundTransition {
    public final ConnectionCallback callback;
    public final long elapsedMillis;
    public final long timestampMillis;

    public BackgroundTransition(ConnectionCallback callback, long elapsedMillis, long timestampMillis) {
        this.callback = callback;
        this.elapsedMillis = elapsedMillis;
        this.timestampMillis = timestampMillis;
    }
}
