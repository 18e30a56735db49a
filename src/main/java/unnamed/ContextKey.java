package unnamed;

/**
 * Key of a coroutine context element; elements are looked up and removed by their key.
 */
public interface ContextKey {
}
