package unnamed;

/**
 * A {@link Long} pair of {@code first} and {@code second}.
 */
public final class LongPair {

    /** The first {@code Long} */
    public final long first;

    /** The second {@code Long} */
    public final long second;

    /**
     * No equals or hashCode: two pairs with the same values are distinct objects.
     */
    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
