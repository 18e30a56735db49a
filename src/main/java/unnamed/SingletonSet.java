/*
 * Holds exactly one non-null element as an immutable set. Membership uses the element's equals
 * method, and the hash is the element's own hash, as the Set contract's sum over one element.
 * copyIntoArray writes it at index 0 and returns 1, and createList wraps it in a one-item list.
 * toString prints it in brackets.
 */
package unnamed;

public final class SingletonSet extends FixedSet {
    public final transient Object element;

    public SingletonSet(Object obj) {
        // A null element throws NullPointerException here, so contains and hashCode never see
        // null.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        objArr[0] = this.element;
        return 1;
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return new SingleItemIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final FixedList createList() {
        Object[] elements = {this.element};
        ArrayChecks.checkNotNull(1, elements);
        return FixedList.fromArray(1, elements);
    }

    @Override
    public final String toString() {
        String strValueOf = this.element.toString();
        // Capacity is the text length plus 2 for the brackets.
        int length = String.valueOf(strValueOf).length();
        StringBuilder sb = new StringBuilder(length + 2);
        sb.append('[');
        sb.append(strValueOf);
        sb.append(']');
        return sb.toString();
    }
}
