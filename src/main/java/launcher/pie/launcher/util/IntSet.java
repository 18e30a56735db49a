/*
 * Holds distinct values in an ascending array, so a lookup is a binary search. Each new value
 * copies the whole array into one that is one slot longer, so building n values costs quadratic
 * copying.
 */
package launcher.pie.launcher.util;

import java.util.Arrays;
import java.util.Set;

/**
 * A small sorted set of ints.
 */
public final class IntSet {
    private int[] values = new int[0];

    public static IntSet wrap(int... values) {
        IntSet set = new IntSet();
        for (int v : values) {
            set.add(v);
        }
        return set;
    }

    public static IntSet wrap(Set<Integer> values) {
        IntSet set = new IntSet();
        for (Integer v : values) {
            // A null element would fail when it is unboxed.
            set.add(v);
        }
        return set;
    }

    public void add(int value) {
        int index = Arrays.binarySearch(values, value);
        if (index < 0) {
            // A miss returns -(insertion point) - 1. For example, with {2, 5}, adding 3 returns
            // -2, so at is 1 and the result is {2, 3, 5}.
            int at = -index - 1;
            int[] grown = new int[values.length + 1];
            System.arraycopy(values, 0, grown, 0, at);
            grown[at] = value;
            System.arraycopy(values, at, grown, at + 1, values.length - at);
            values = grown;
        }
    }

    public boolean contains(int value) {
        return Arrays.binarySearch(values, value) >= 0;
    }

    public int size() {
        return values.length;
    }
}
