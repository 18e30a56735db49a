/*
 * Adapts either a CancelHandler or a DisposableHandle to CancellationHandler, and the int kind
 * chooses which one is wrapped. With kind 0, invoke passes the cause to the handler. With any
 * other kind, invoke disposes the handle and ignores the cause. The stored object must match the
 * kind, or the casts throw ClassCastException.
 */
package unnamed;

public final class CancelHandlerWrapper implements CancellationHandler {
    public final int $arity;
    public final Object $handler;

    public CancelHandlerWrapper(int kind, Object handler) {
        this.$arity = kind;
        this.$handler = handler;
    }

    @Override // CancellationHandler
    public final void invoke(Throwable throwable) {
        int kind = this.$arity;
        Object handler = this.$handler;
        switch(kind) {
            case 0: {
                ((CancelHandler)handler).invoke(throwable);
                return;
            }
            default: {
                ((DisposableHandle)handler).dispose();
                return;
            }
        }
    }

    @Override
    public final String toString() {
        int kind = this.$arity;
        Object handler = this.$handler;
        switch(kind) {
            case 0: {
                // The hex address is taken from this wrapper, not from the wrapped handler.
                return "CancelHandler.UserSupplied[" + ((CancelHandler)handler).getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this) + "]";
            }
            default: {
                return "DisposeOnCancel[" + (DisposableHandle)handler + "]";
            }
        }
    }
}
