package unnamed;

import java.util.Arrays;

/**
 * A growable array (Compose's MutableVector). Its callers name its storage `a`,
 * `content` or `elements` and its size `c`, `size` or `count`; all are kept equal.
 */
public final class FieldInfoArray {
    public Object[] a;
    public Object[] content;
    public Object[] elements;
    public int c;
    public int size;
    public int count;

    public FieldInfoArray(Object[] storage) {
        setStorage(storage, 0);
    }

    private void setStorage(Object[] storage, int n) {
        a = content = elements = storage;
        c = size = count = n;
    }

    public void add(Object item) {
        Object[] storage = a;
        if (c == storage.length) {
            storage = Arrays.copyOf(storage, Math.max(16, storage.length * 2));
        }
        storage[c] = item;
        setStorage(storage, c + 1);
    }

    /** Removes and returns the item at index, moving the later ones down. */
    public Object t(int index) {
        Object[] storage = a;
        Object removed = storage[index];
        System.arraycopy(storage, index + 1, storage, index, c - index - 1);
        storage[c - 1] = null;
        setStorage(storage, c - 1);
        return removed;
    }

    public boolean isEmpty() {
        return c == 0;
    }

    public void clear() {
        Arrays.fill(a, 0, c, null);
        setStorage(a, 0);
    }
}
