package unnamed;

/** A key and its value (Kotlin's Pair as its callers name it). */
public final class KeyValue {
    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
