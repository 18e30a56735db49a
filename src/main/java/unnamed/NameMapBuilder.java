/*
 * Builds a new map on each invoke from every alternative name of the descriptor's elements to that
 * element's index. It walks the elements in index order and throws on the first name that is
 * already taken.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the map from each element's alternative names to the element's index. A name claimed by
 * two elements is an error.
 */
public class NameMapBuilder implements Action0 {
    public final int kind;
    public final Descriptor descriptor;
    public final JsonFormat json;

    public NameMapBuilder(int kind, Descriptor descriptor, JsonFormat json) {
        this.kind = kind;
        this.descriptor = descriptor;
        this.json = json;
    }

    @Override
    public Map<String, Integer> invoke() {
        Map<String, Integer> names = new HashMap<>();
        int count = descriptor.getElementsCount();
        for (int i = 0; i < count; i++) {
            for (String name : descriptor.getElementAlternativeNames(i)) {
                Integer other = names.get(name);
                // A repeated name stops the build with an IllegalStateException naming both
                // properties. For example, if elements 0 and 2 both list "id", the build fails at
                // element 2 and reports element 0. A name listed twice by one element also fails,
                // because the lookup finds that element itself.
                if (other != null) {
                    throw new IllegalStateException("The suggested name '" + name + "' for property "
                            + descriptor.getElementName(i) + " is already one of the names for property "
                            + descriptor.getElementName(other) + " in " + descriptor.serialName);
                }
                names.put(name, i);
            }
        }
        return names;
    }
}
