/*
 * Error handler context element, keyed by the key passed in, whose onError discards every
 * throwable.
 */
package unnamed;

public final class NoOpErrorHandler extends ContextElement implements ErrorHandler {
    @Override
    public final void onError(Throwable th) {
    }

    public NoOpErrorHandler(ContextKey contextKey) {
        super(contextKey);
    }
}
