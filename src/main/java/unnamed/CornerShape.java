package unnamed;

/**
 * Holds the value it was made with; as a network monitor it also holds the connectivity service
 * and the listeners told when the connection changes.
 */
public final class CornerShape {
    public final Object value;
    public Object connectivity;
    public Object listeners;

    public CornerShape(Object value) {
        this.value = value;
    }
}
