/*
 * Iterates the groups of a GroupTable read-only, jumping from each group by the value in slot 3 of
 * its five-int record. The table's version is captured at creation. Creation throws
 * ConcurrentModificationException if a writer is active, and next throws it if the version has
 * changed since.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class ElementIterator implements Iterator, ReadOnlyMarker {
    // Selects the iteration variant; only 0 supports hasNext and next
    public final int mode;
    public final GroupTable collection;
    public final int end;
    public int cursor;
    public int expectedModCount;

    /**
     * The cursor is the first group index and end is exclusive.
     */
    public ElementIterator(GroupTable collection, int cursor, int end) {
        mode = 0;
        this.collection = collection;
        this.end = end;
        this.cursor = cursor;
        expectedModCount = collection.version;
        if (collection.writerActive) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return cursor < end;
            default:
                throw null;
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                GroupTable collection = this.collection;
                if (collection.version != expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                int index = cursor;
                // Each group takes five ints, so index 2 reads groups[13]; if that holds 4, the
                // cursor moves to 6.
                cursor = collection.groups[index*5+3] + index;
                return new GroupEntry(collection, index, expectedModCount);
            default:
                throw null;
        }
    }

    @Override
    public final void remove() {
        // Removal is always rejected, since this iterator only reads the table.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public ElementIterator(GroupTable collection, int end, GroupParent parent, SourceRange range) {
        mode = 1;
        this.collection = collection;
        this.end = end;
        cursor = collection.version;
    }
}
