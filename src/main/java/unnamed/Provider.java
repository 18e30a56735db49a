package unnamed;

/** Hands out a value on request (a dependency provider). */
public interface Provider {
    Object get();
}
