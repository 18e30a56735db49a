package unnamed;

/**
 * The rest of a suspended computation: the context it runs in, and resumeWith, which carries on
 * with a result (a value, or a failure wrapper).
 */
public interface Continuation2 {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
