/*
 * Walks in both directions over elements stored in a tree of 32-slot Object arrays. stack holds
 * the array chosen at each level, from the root at level 0 to the leaf at level depth - 1. current
 * reads the leaf slot picked by the low 5 bits of index. next and previous move index, then call
 * ascend, which reloads only the levels whose 5-bit segment of index has wrapped. atEnd marks
 * index == size; in that state the stack still points at the leaf for size - 1.
 */
package unnamed;

public final class ArrayTreeIterator extends BaseListIterator {
    public boolean atEnd;
    public int depth;
    public Object[] stack;

    public ArrayTreeIterator(Object[] root, int index, int size, int factor) {
        super(index, size);
        this.depth = factor;
        Object[] levels = new Object[factor];
        this.stack = levels;
        boolean atLast = index == size;
        this.atEnd = atLast;
        levels[0] = root;
        // No element exists at the end position, so the path is built for size - 1. previous then
        // returns that element without descending again.
        descendTo(index - (atLast ? 1 : 0), 1);
    }

    public final Object current() {
        Object obj = this.stack[this.depth - 1];
        obj.getClass();
        return ((Object[]) obj)[index & 31];
    }

    public final void descendTo(int index, int from) {
        int shift = (this.depth - from) * 5;
        while (from < this.depth) {
            Object[] levels = this.stack;
            Object obj = levels[from - 1];
            obj.getClass();
            levels[from] = ((Object[]) obj)[IntBits.indexSegment(index, shift)];
            shift -= 5;
            from++;
        }
    }

    public final void ascend(int segment) {
        int i = 0;
        // Counts, in steps of 5, the low segments equal to segment (0 after next, 31 after
        // previous). Each match means one more level has wrapped and must be reloaded. With no
        // match, the current leaf still covers the new index.
        while (IntBits.indexSegment(index, i) == segment) {
            i += 5;
        }
        if (i > 0) {
            descendTo(index, (this.depth - (i / 5)) - 1 + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object current = current();
            int i = index + 1;
            index = i;
            if (i == size) {
                this.atEnd = true;
                return current;
            }
            ascend(0);
            return current;
        }
        Errors.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = index - 1;
            index = i;
            if (this.atEnd) {
                this.atEnd = false;
                return current();
            }
            ascend(31);
            return current();
        }
        Errors.throwNoSuchElement();
        return null;
    }
}
