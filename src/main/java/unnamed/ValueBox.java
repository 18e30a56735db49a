/*
 * Mutable pair of a value and its ValueOwner, both null until assigned.
 */
package unnamed;

public final class ValueBox {
    public ValueOwner owner;
    public Object value;
}
