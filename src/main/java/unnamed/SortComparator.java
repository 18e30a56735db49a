package unnamed;

import java.util.Comparator;

/** Orders store entries by kind; kind 7 puts themes newest first (higher theme id first). */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((ThemeInfo2) second).id, ((ThemeInfo2) first).id);
    }
}
