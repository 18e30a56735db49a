// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): ValueMapper.
package unnamed;

/**
 * Keeps offsets inside a range from start to end.
 */
public final class ValueMapper {
    public final long start;
    public final long end;

    public ValueMapper(long start, long end) {
        this.start = start;
        this.end = end;
    }

    /**
     * The value held between start and end.
     */
    public static long map(ValueMapper mapper, long start, long value, long end) {
        return Math.max(start, Math.min(value, end));
    }
}
