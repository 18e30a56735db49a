/*
 * List view over the first length slots of an array kept as passed, not copied. get bounds-checks
 * the index with ph0.l and rejects null elements, and d copies the used range into a caller's
 * array. g, h and i expose the backing array with its used range from 0 to length; EMPTY is a
 * shared zero-length instance.
 */
package unnamed;

import j$.util.Objects;

public final class mw3 extends o92 {
    public static final mw3 EMPTY = new mw3(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public mw3(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        ph0.l(index, length);
        Object object = elements[index];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(object);
        return object;
    }

    @Override
    public final boolean j() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] g() {
        return elements;
    }

    @Override
    public final int h() {
        return this.length;
    }

    @Override
    public final int i() {
        return 0;
    }

    @Override
    public final int d(Object[] array) {
        Object[] objects = this.elements;
        int n = this.length;
        // The target must hold at least length elements from index 0, or arraycopy throws; the
        // count written is returned.
        System.arraycopy(objects, 0, array, 0, n);
        return n;
    }
}
