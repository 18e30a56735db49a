package unnamed;

/** A composition local: what a composition reads when no value was provided for it. */
public interface LocalKey {
    Object defaultValue();
}
