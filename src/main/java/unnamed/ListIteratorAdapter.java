/*
 * A ListIterator over a backing List. It tracks a cursor that sits between elements and the index
 * of the last element returned, and it changes the list directly on add, remove and set. It keeps
 * no modification count, so changes that other code makes to the list are not detected.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ListIteratorAdapter implements ListIterator, MutableListIterator {
    public int cursor;
    public final List list;
    /**
     * Stays -1 until next or previous is called. remove and set pass it to the list unchanged, so
     * calling them before either method passes -1.
     */
    private int lastIndex = -1;

    public ListIteratorAdapter(List list, int cursor) {
        this.list = list;
        this.cursor = cursor;
    }

    @Override  // java.util.ListIterator
    public final void add(Object element) {
        // Inserts at the cursor and steps past the new element, so a following next returns the
        // element that used to be at the cursor. For example, with cursor 2 in [a, b, c], add(x)
        // gives [a, b, x, c] and cursor 3.
        this.list.add(this.cursor, element);
        this.cursor++;
    }

    @Override  // java.util.ListIterator
    public final boolean hasNext() {
        return this.cursor < this.list.size();
    }

    @Override  // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override  // java.util.ListIterator
    public final Object next() {
        int index = this.cursor;
        this.cursor = index + 1;
        this.lastIndex = index;
        // There is no range check here, so an index past the end is reported by the list's own
        // get.
        return this.list.get(index);
    }

    @Override  // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override  // java.util.ListIterator
    public final Object previous() {
        // The cursor moves back before the read, so calling next and then previous returns the
        // same element twice.
        int index = this.cursor - 1;
        this.cursor = index;
        this.lastIndex = index;
        return this.list.get(index);
    }

    @Override  // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override  // java.util.ListIterator
    public final void remove() {
        // Removes the element last returned by next() or previous() and moves the cursor onto that index.
        int index = this.lastIndex;
        // lastIndex is not cleared afterwards, so a second remove deletes whatever element has
        // shifted into that index.
        this.cursor = index;
        this.list.remove(index);
    }

    @Override  // java.util.ListIterator
    public final void set(Object element) {
        // Replaces the element last returned by next() or previous().
        this.list.set(this.lastIndex, element);
    }
}
