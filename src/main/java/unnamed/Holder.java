/*
 * Wraps one reference, fixed at construction.
 */
package unnamed;

public final class Holder {
    public final Object value;

    public Holder(Object obj) {
        this.value = obj;
    }
}
