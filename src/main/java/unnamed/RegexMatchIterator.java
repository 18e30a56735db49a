/*
 * Splits an input into the ranges between successive matches. Each step asks the MatchSequence's
 * nextMatch for the next (index, length) pair, starting from nextIndex. It yields the range from
 * the previous match's end up to that index, and a final range covers the rest. state is -1 when
 * no range is computed, 1 when range holds the next one and 0 when done. hasNext and next compute
 * lazily, and next resets state to -1.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, ReadOnlyMarker {
    public final MatchSequence input;
    public int state;
    public int nextIndex;
    public int searchStart;
    public IndexRange range;

    public RegexMatchIterator(MatchSequence sequence) {
        super();
        input = sequence;

        state = -1;

        CharSequence input = sequence.input;
        nextIndex = searchStart = MathUtils.coerceIn(0, 0, input.length());
    }

    public final void computeNext() {
        MatchSequence input = this.input;
        if (nextIndex < 0) {
            state = 0;
            range = null;
            return;
        }

        if (nextIndex > input.input.length()) {
            IndexRange empty = IndexRange.EMPTY;
            range = new IndexRange(searchStart, input.input.length() - 1, 1);
            nextIndex = -1;
        } else {
            final Pair2 match = (Pair2) input.nextMatch.invoke(input.input, nextIndex);
            if (match == null) {
                IndexRange empty = IndexRange.EMPTY;
                range = new IndexRange(searchStart, input.input.length() - 1, 1);
                nextIndex = -1;
            } else {
                final int index = ((Number) match.first).intValue();
                final int length = ((Number) match.second).intValue();
                // E.g. "a,b" with a one-character match at 1 first yields until(0, 1), and
                // searchStart and nextIndex become 2. The next call finds no match and yields the
                // range from 2 to length - 1 = 2. nextIndex then becomes -1, which ends the
                // iteration.
                range = MathUtils.until(searchStart, index);
                searchStart = index + length;
                // an empty match advances by one so the search cannot stall
                nextIndex = searchStart + (length == 0 ? 1 : 0);
            }
        }

        state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (state == -1) {
            computeNext();
        }
        return state == 1;
    }

    @Override
    public final Object next() {
        if (state == -1) {
            computeNext();
        }
        if (state == 0) {
            ThrowHelpers.throwNoSuchElement();
            return null;
        }
        final IndexRange result = range;
        range = null;
        // Resetting state to -1 makes the following hasNext or next compute a fresh range.
        state = -1;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
