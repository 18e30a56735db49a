// Stand-in for AndroidX Room's InvalidationTracker.ObserverWrapper (not served): an observer with the ids and
// names of its tables.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ObserverEntry {
    public final ObserverHandle observer;
    public final int[] tableIds;
    public final String[] tableNames;
    /** The one-table result, built once, for observers of a single table. */
    public final Set singleTableSet;

    public ObserverEntry(ObserverHandle observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
        this.singleTableSet = tableNames.length == 1 ? Collections.singleton(tableNames[0]) : Collections.emptySet();
    }
}
