package unnamed;

/** A callback that takes one value. */
public interface SingleArgCallback {
    void invoke(Object value);
}
