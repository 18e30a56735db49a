package unnamed;

/** Checks that a function object takes the number of arguments its caller is about to pass. */
public final class ArityChecks {
    private ArityChecks() {
    }

    public static Object checkArity(int arity, Object function) {
        if (function == null) {
            return null;
        }
        boolean fits = arity == 0 ? function instanceof Action0
                : arity == 1 ? function instanceof Action1
                : arity == 2 && function instanceof Action2;
        if (!fits) {
            throw new ClassCastException(function.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
        return function;
    }
}
