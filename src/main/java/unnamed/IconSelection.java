/*
 * Getters and setters for a key plus four id sets: defaults, hidden, pending and selected. The
 * setters take a HashSet and the getters return a Set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public interface IconSelection {
    Set getDefaults();

    String getKey();

    Set getHidden();

    Set getPending();

    Set getSelectedIds();

    void setDefaults(HashSet ids);

    void setKey(String key);

    void setHidden(HashSet ids);

    void setPending(HashSet ids);

    void setSelectedIds(HashSet ids);
}
