/*
 * Function of two untyped arguments returning an untyped result, tagged as a FunctionMarker.
 */
package unnamed;

public interface TwoArgFunction extends FunctionMarker {
    Object invoke(Object obj, Object obj2);
}
