package unnamed;

/**
 * A mutable slot that a lambda can fill and its creator read afterwards.
 */
public final class AppNameHolder {
    public Object value;
}
