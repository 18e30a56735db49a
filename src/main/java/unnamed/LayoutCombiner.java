/*
 * Combines layout steps: combine lets the first list element merge the whole list, so an empty
 * list throws, and then wraps a single step in a one-item list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class LayoutCombiner {
    public static LayoutCombiner combine(List<LayoutCombiner> combiners) {
        return combiners.get(0).combineInternal(combiners);
    }

    public abstract LayoutCombiner combineInternal(List combiners);

    public final LayoutCombiner then(CombinerStep element) {
        return then(Collections.singletonList(element));
    }

    public abstract LayoutCombiner then(List items);
}
