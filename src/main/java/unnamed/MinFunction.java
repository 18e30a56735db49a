/*
 * Exposes Math.min on two ints as a boxed two-argument function reference.
 */
package unnamed;

public final class MinFunction extends NamedFunctionReference implements TwoArgFunction {
    public final static MinFunction MIN = new MinFunction(2, BitmapUtils.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object x, Object y) {
        int intX = ((Number) x).intValue();
        int intY = ((Number) y).intValue();
        // The boxed arguments are unboxed as ints, so a Long argument is truncated before the
        // comparison.
        return Math.min(intX, intY);
    }

    public MinFunction(int arity, Class owner, String name, String invocation, int flags) {
        super(arity, owner, name, invocation, flags);
    }
}
