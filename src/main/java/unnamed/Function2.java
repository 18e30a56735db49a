package unnamed;

/**
 * The two-argument function type under the name some callers use; it is a TwoArgFunction.
 */
public interface Function2 extends TwoArgFunction {
}
