package unnamed;

/**
 * One element of a coroutine context; it is itself a context holding only itself.
 */
public interface CoroutineContextElement extends CoroutineContext {
    ContextKey getKey();
}
