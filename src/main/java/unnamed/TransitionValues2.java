package unnamed;

/** A type ThrowHelpers is known by; it asks for no method of its own. */
public interface TransitionValues2 {
}
