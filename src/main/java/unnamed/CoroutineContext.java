package unnamed;

/**
 * An indexed set of context elements: look up and drop by key, fold over the elements, join two
 * contexts.
 */
public interface CoroutineContext {
    CoroutineContextElement get(ContextKey key);

    Object fold(Object initial, TwoArgFunction operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(ContextKey key);

    /** The element under key when it is a ContextElement, or null. */
    default ContextElement getElement(ContextKey key) {
        CoroutineContextElement element = get(key);
        return element instanceof ContextElement ? (ContextElement) element : null;
    }
}
