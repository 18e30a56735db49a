/*
 * Stores a context as a left-leaning chain of nodes, each holding one element and the context
 * before it. Lookups walk from the newest element back, and folds apply from the oldest forward.
 * Removing a key rebuilds only the nodes above it. Equality ignores order: two chains are equal
 * when they have the same size and every element of one is found under its key in the other.
 */
package unnamed;

/**
 * A coroutine context of two or more elements: the context on the left and the element added
 * last; each key occurs once.
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final CoroutineContextElement element;

    public CombinedContext(CoroutineContext left, CoroutineContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public CoroutineContextElement get(ContextKey key) {
        CombinedContext current = this;
        while (true) {
            // A loop rather than recursion walks the chain, so a long chain does not deepen the
            // stack.
            CoroutineContextElement found = current.element.get(key);
            if (found != null) {
                return found;
            }
            if (current.left instanceof CombinedContext) {
                current = (CombinedContext) current.left;
            } else {
                // The end of the chain is not a CombinedContext, so it answers the lookup itself.
                return current.left.get(key);
            }
        }
    }

    @Override
    public Object fold(Object initial, TwoArgFunction operation) {
        // Left is folded first, so the operation sees elements from oldest to newest.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return AdConfigHolder.plusContext(this, context);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        // When this node's element has the key, dropping the node leaves exactly the left context.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // The same instance coming back means the key was absent, so this node is returned
        // unchanged and nothing is allocated.
        if (newLeft == left) {
            return this;
        }
        // When only an empty context remains on the left, the node collapses to its bare element.
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedContext)) {
            return false;
        }
        CombinedContext that = (CombinedContext) other;
        // Equal sizes plus every element of this chain being found in the other mean the same
        // elements in any order.
        return that.size() == size() && that.containsAll(this);
    }

    @Override
    public int hashCode() {
        // This sum repeats down the chain, so it adds all element hashes regardless of order, as
        // equals requires.
        return left.hashCode() + element.hashCode();
    }

    private int size() {
        // Starts at 2 for this node's element and its non-combined left; each further combined
        // node adds one, so ((a, b), c) gives 3.
        int size = 2;
        CoroutineContext current = left;
        while (current instanceof CombinedContext) {
            current = ((CombinedContext) current).left;
            size++;
        }
        return size;
    }

    private boolean containsAll(CombinedContext context) {
        CombinedContext current = context;
        while (true) {
            CoroutineContextElement e = current.element;
            if (!e.equals(get(e.getKey()))) {
                return false;
            }
            if (current.left instanceof CombinedContext) {
                current = (CombinedContext) current.left;
            } else {
                // The last link of the chain is cast to a single element here.
                CoroutineContextElement last = (CoroutineContextElement) current.left;
                return last.equals(get(last.getKey()));
            }
        }
    }
}
