package unnamed;

import java.util.Comparator;

/**
 * Orders launch-history entries: kind 2 by how often they were opened (most first, then the
 * latest), any other kind by when they were last opened (latest first).
 */
public final class EntryComparator implements Comparator<AppEntry> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppEntry a, AppEntry b) {
        if (kind == 2 && a.count != b.count) {
            return Integer.compare(b.count, a.count);
        }
        return Long.compare(b.lastAccess, a.lastAccess);
    }
}
