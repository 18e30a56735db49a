/*
 * Stateless singleton whose b ignores both arguments and returns t55.a.
 */
package unnamed;

public final class UnitFunction implements jn1 {
    public static final UnitFunction INSTANCE = new UnitFunction();

    @Override
    public final Object b(Object obj, Continuation2 continuation) {
        return t55.a;
    }
}
