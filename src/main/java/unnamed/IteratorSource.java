package unnamed;

import java.util.Iterator;

/** A sequence whose iterator is the given one (kind 2, the only kind the callers create). */
public final class IteratorSource implements ItemSequence {
    public final int kind;
    public final Object source;

    public IteratorSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return (Iterator) source;
    }
}
