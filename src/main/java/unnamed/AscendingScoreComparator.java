package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

/**
 * Sorts low to high: map entries by their (score) value (kind 3), files by when they were last
 * changed (kind 7), other items by their text (kind 10).
 */
public final class AscendingScoreComparator implements Comparator {
    public final int kind;

    public AscendingScoreComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return key(a).compareTo(key(b));
    }

    static Comparable key(Object item) {
        if (item instanceof Map.Entry) {
            return (Comparable) ((Map.Entry) item).getValue();
        }
        if (item instanceof File) {
            return ((File) item).lastModified();
        }
        return String.valueOf(item);
    }
}
