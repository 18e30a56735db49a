/*
 * Iterator with two modes chosen by the constructor. Mode 0 walks a file tree depth-first using a
 * deque of walk states; it starts from a directory, from a single file, or ends at once when the
 * start path is neither. Mode 1 yields the elements of a source iterator whose predicate result
 * equals sendWhen. hasNext computes the next value and caches it in nextValue; next hands it out
 * and resets state, and remove always throws.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;

public final class FileTreeIterator implements Iterator, ReadOnlyMarker {

    /**
     * Mode 0: 0 means not yet computed, 1 a value is ready, 2 done, 3 computing (a leftover 3 is
     * read as failed). Mode 1: -1 means not yet computed, 1 ready, 0 done.
     */
    public int state;
    /**
     * Holds a deque of walk states in mode 0 and the source iterator in mode 1.
     */
    public final Object stack;
    public Object nextValue;
    public final ItemSequence root;
    public final int mode;

    public FileTreeIterator(FileWalk fileTree) {
        this.mode = 0;
        this.root = fileTree;
        ArrayDeque<WalkState> stack = new ArrayDeque<>();
        this.stack = stack;
        File rootDir = ((FileWalk) root).start;
        if (rootDir.isDirectory()) {
            stack.push(newNode(rootDir));
        } else if (rootDir.isFile()) {
            stack.push(new SingleFileState(Objects.requireNonNull(rootDir)));
        } else {
            // A start path that is neither a directory nor a file ends the walk at once, so the
            // first hasNext returns false.
            state = 2;
        }
    }

    public FileTreeIterator(FilteredSequence elements) {
        this.mode = 1;
        this.root = elements;
        this.stack = elements.source.iterator();
        state = -1;
    }

    public void computeNextMatch() {
        FilteredSequence sequence = (FilteredSequence) root;
        Iterator<Object> iterator = (Iterator<Object>) stack;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // An element is kept when the predicate's result equals sendWhen; with sendWhen false,
            // the elements the predicate rejects are returned.
            if (((Boolean) sequence.predicate.invoke(next)).booleanValue() == sequence.sendWhen) {
                nextValue = next;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    public void computeNext() {
        ArrayDeque<WalkState> deque = (ArrayDeque<WalkState>) stack;
        File rootDir;
        while (true) {
            WalkState peek = deque.peek();
            if (peek == null) {
                rootDir = null;
                break;
            }
            // step returns the next file of the top state, or null when that state is exhausted;
            // null pops the state and resumes its parent.
            rootDir = peek.step();
            if (rootDir == null) {
                deque.pop();
            } else if (!rootDir.equals(peek.root) && rootDir.isDirectory() && deque.size() < Integer.MAX_VALUE) {
                deque.push(newNode(rootDir));
            } else {
                break;
            }
        }
        if (rootDir != null) {
            nextValue = rootDir;
            state = 1;
        } else {
            state = 2;
        }
    }

    /**
     * Direction ordinal 0 builds a TopDownState and 1 a BottomUpState; any other value goes to
     * Unreachable.fail.
     */
    public DirectoryState newNode(File file) {
        int ordinal = ((FileWalk) root).direction.ordinal();
        if (ordinal == 0) {
            return new TopDownState(this, file);
        }
        if (ordinal == 1) {
            return new BottomUpState(this, file);
        }
        Unreachable.fail();
        return null;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                int i = state;
                if (i != 0) {
                    if (i == 1) {
                        return true;
                    }
                    if (i == 2) {
                        return false;
                    }
                    ErrorLogger.illegalState("hasNext called when the iterator is in the FAILED state.");
                    return false;
                }
                // State 3 is set before computing; if computeNext throws, it stays 3 and later
                // hasNext calls report the FAILED state.
                state = 3;
                computeNext();
                int i2 = state;
                if (i2 == 1) {
                    return true;
                }
                return false;
            default:
                if (state == -1) {
                    computeNextMatch();
                }
                return state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                int i = state;
                if (i == 1) {
                    state = 0;
                    return nextValue;
                } else if (i != 2) {
                    // next without a prior hasNext computes here; if nothing remains, state is 2
                    // and the call falls through to throwNoSuchElement.
                    state = 3;
                    computeNext();
                    if (state == 1) {
                        state = 0;
                        return nextValue;
                    }
                }
                ThrowHelpers.throwNoSuchElement();
                return null;
            default:
                if (state == -1) {
                    computeNextMatch();
                }
                if (state != 0) {
                    Object next = nextValue;
                    // nextValue is cleared so the iterator no longer holds the element, and state
                    // -1 makes the next call search again.
                    nextValue = null;
                    state = -1;
                    return next;
                }
                ThrowHelpers.throwNoSuchElement();
                return null;
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
