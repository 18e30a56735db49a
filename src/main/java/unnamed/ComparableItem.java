package unnamed;

/** An item that can tell whether another one stands for the same thing. */
public interface ComparableItem {
    boolean matches(ComparableItem other);
}
