/*
 * Identity element for LayoutInfo composition. Combining with it yields the other operand, and
 * folding returns the seed untouched.
 */
package unnamed;

public final class EmptyModifier implements LayoutInfo {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public final LayoutInfo combine(LayoutInfo layoutInfo) {
        return layoutInfo;
    }

    @Override
    public final boolean matchesAll(ActionFunction actionFunction) {
        // True for every predicate, because there are no elements to test.
        return true;
    }

    @Override
    public final Object fold(Object obj, TwoArgFunction function) {
        return obj;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
