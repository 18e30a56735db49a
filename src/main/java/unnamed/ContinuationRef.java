package unnamed;

/**
 * A continuation: the context it runs in and how it is resumed with a result. It is the project's
 * Continuation2 under the name the suspending helpers use.
 */
public interface ContinuationRef extends Continuation2 {
    @Override
    CoroutineContext getContext();

    @Override
    void resumeWith(Object result);
}
