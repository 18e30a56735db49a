package unnamed;

/**
 * Holds one value, fixed at construction because the field is final.
 */
public final class ValueHolder {
    public final yt1 value;

    public ValueHolder(yt1 value) {
        this.value = value;
    }
}
