package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * Acts as implementation of [List] methods for mutable classes which implement [IndexedCollection].
 */

public abstract class IndexedList extends AbstractList implements List, IndexedCollection {
    public IndexedList() {
    }

    /**
     * The int argument is ignored.
     */
    public IndexedList(int ignored) {
    }

    /**
     * Returns the number of elements.
     */
    public abstract int count();

    /**
     * Removes the element at [index] and returns it.
     */
    public abstract Object removeAt(int index);

    /**
     * size and remove(int) forward to count and removeAt, so subclasses supply those and get.
     */
    @Override
    public final int size() {
        return count();
    }

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }
}
