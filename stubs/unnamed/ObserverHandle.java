// Stand-in for AndroidX Room's InvalidationTracker.Observer (Room is not served as a jar): watches a set of
// tables and is told which of them changed.
package unnamed;

import java.util.Set;

public abstract class ObserverHandle {
    public final String[] tables;

    protected ObserverHandle(String[] tables) {
        this.tables = tables;
    }

    public abstract void onTablesInvalidated(Set tables);
}
