package unnamed;

/** Marks an iterator or collection that cannot be changed through itself (Kotlin's read-only marker). */
public interface ReadOnlyMarker {
}
