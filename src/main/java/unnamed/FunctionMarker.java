package unnamed;

/** Marks the function types (Kotlin's Function); it has no members. */
public interface FunctionMarker {
}
