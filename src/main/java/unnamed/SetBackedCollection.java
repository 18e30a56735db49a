/*
 * A collection whose implementations also expose their elements as a Set through asSet().
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection<V extends Object> extends Collection<V> {
    Set<V> asSet();
}
