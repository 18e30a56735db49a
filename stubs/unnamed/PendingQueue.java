// Stand-in for Firebase components' LazySet (obfuscated): providers wait in pending until the values are made.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class PendingQueue {
    public Set values;
    public final Set pending = new HashSet();
}
