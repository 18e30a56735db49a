/*
 * Holds a dirty flag, an observer list and a HashMap cache.
 */
package unnamed;

import java.util.HashMap;

public final class StateHolder3 {

    public boolean dirty = false;
    public final ObserverList observers = new ObserverList(0);
    public final HashMap cache = new HashMap();
}
