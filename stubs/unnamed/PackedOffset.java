// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): PackedOffset.
package unnamed;

/**
 * An offset packed into a long.
 */
public final class PackedOffset {
    public final long value;

    public PackedOffset(long value) {
        this.value = value;
    }
}
