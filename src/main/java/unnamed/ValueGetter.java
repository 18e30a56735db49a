/*
 * Property reference whose get() returns the current value of its MutableValue receiver.
 */
package unnamed;

public final class ValueGetter
        extends BoundPropertyRef {

    @Override
    public final Object get() {
        return ((MutableValue) this.receiver).getValue();
    }

    public ValueGetter(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
