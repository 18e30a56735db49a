package unnamed;

import java.util.Comparator;

/**
 * Sorts high to low: map entries by their (score) value (kind 7), files newest first (kinds 8, 9).
 */
public final class DescendingScoreComparator implements Comparator {
    public final int kind;

    public DescendingScoreComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return AscendingScoreComparator.key(b).compareTo(AscendingScoreComparator.key(a));
    }
}
