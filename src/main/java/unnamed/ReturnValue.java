package unnamed;

/**
 * A computed value, returned to whoever asks.
 */
public final class ReturnValue {
    public final Object value;

    public ReturnValue(Object value) {
        this.value = value;
    }
}
