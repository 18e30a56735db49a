package unnamed;

/** A function of no arguments, run for its effect. */
public interface NullaryFunction {
    void invoke();
}
