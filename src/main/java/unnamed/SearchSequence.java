package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 generates a sequence: the first element from a supplier, each next one from the function
 * of the previous, ending at the first null. Mode 2 maps every element of another sequence through
 * the function.
 */
public final class SearchSequence implements ItemSequence {
    public final Object source;
    public final Function1 function;
    public final int mode;

    public SearchSequence(Object source, Function1 function, int mode) {
        this.source = source;
        this.function = function;
        this.mode = mode;
    }

    @Override
    public Iterator iterator() {
        if (mode == 2) {
            final Iterator elements = ((ItemSequence) source).iterator();
            return new Iterator() {
                @Override
                public boolean hasNext() {
                    return elements.hasNext();
                }

                @Override
                public Object next() {
                    return function.invoke(elements.next());
                }
            };
        }
        return new Iterator() {
            // -2 not started, -1 to compute, 0 done, 1 ready
            private int state = -2;
            private Object nextItem;

            private void calcNext() {
                nextItem = state == -2 ? ((Function0) source).invoke() : function.invoke(nextItem);
                state = nextItem == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (state < 0) {
                    calcNext();
                }
                return state == 1;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object result = nextItem;
                state = -1;
                return result;
            }
        };
    }
}
