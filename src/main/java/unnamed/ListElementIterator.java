/*
 * Iterates an ElementList by index. The size is taken once at construction, so later changes to
 * the list's length are not seen. Removal is unsupported, which makes iteration read-only.
 */
package unnamed;

import java.util.Iterator;

public final class ListElementIterator implements Iterator {
    public final ElementList list;
    public int index = 0;
    public final int size;

    public ListElementIterator(ElementList list) {
        this.list = list;
        this.size = list.size();
    }

    @Override
    public final boolean hasNext() {
        if (this.index < this.size) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        int i = this.index;
        if (i < this.size) {
            this.index = i + 1;
            return this.list.elementAt(i);
        }
        // Reading past the snapshot size goes to throwNoSuchElement instead of reading the list.
        ThrowHelpers.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
