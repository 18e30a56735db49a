package unnamed;

/** A readable state value. */
public interface StateValue {
    Object getValue();
}
