package unnamed;

/** A function of two arguments. */
public interface Action2 {
    Object invoke(Object first, Object second);
}
