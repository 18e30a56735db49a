package unnamed;

/** A value handed out by a provider when it is asked for. */
public interface ProvidedValue {
    Object get();
}
