/*
 * Kotlin-style list slicing. first throws NoSuchElementException on an empty list. take and drop
 * copy into new ArrayLists and reject a negative count with IllegalArgumentException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/** Slices of lists: the first element, the first n elements, all but the first n. */
public final class ListSlices {
    private ListSlices() {
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static List take(int n, Iterable iterable) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList out = new ArrayList();
        for (Object item : iterable) {
            // The size is checked before adding, so n of 0 gives an empty list. For take 3 of
            // [a,b,c,d], the loop adds a, b and c, then breaks at d.
            if (out.size() == n) {
                break;
            }
            out.add(item);
        }
        return out;
    }

    public static List drop(int n, Iterable iterable) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList out = new ArrayList();
        int i = 0;
        for (Object item : iterable) {
            // i counts every element, so positions n and later are kept. drop 2 of [a,b,c] gives
            // [c]; an n past the size gives an empty list.
            if (i++ >= n) {
                out.add(item);
            }
        }
        return out;
    }
}
