/*
 * One shared sequence whose iterator has no elements.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** The sequence with no elements. */
public final class EmptyFlow implements ItemSequence {
    public static final EmptyFlow INSTANCE = new EmptyFlow();

    private EmptyFlow() {
    }

    @Override
    public Iterator iterator() {
        // hasNext on this iterator is false from the first call.
        return Collections.emptyIterator();
    }
}
