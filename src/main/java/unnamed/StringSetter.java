package unnamed;

/** Sets a flag under a key. */
public interface StringSetter {
    void apply(String key, Boolean value);
}
