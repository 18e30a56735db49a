package unnamed;

/** Gives an object each time it is asked; DoubleCheck wraps one to give it once. */
public interface UnscopedProvider {
    Object get();
}
