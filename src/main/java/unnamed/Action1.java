package unnamed;

/** A function of one argument. */
public interface Action1 {
    Object invoke(Object argument);
}
