package unnamed;

/** A value handed to work that runs on the holder's executor. */
public final class ConnectionHolder {
    public final Object executor;
    public Object value;

    public ConnectionHolder(Object executor, Object value) {
        this.executor = executor;
        this.value = value;
    }
}
