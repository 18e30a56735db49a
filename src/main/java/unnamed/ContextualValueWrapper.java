/*
 * Wraps a MutableValue so reads and writes pass straight through to it, and exposes a fixed
 * CoroutineContext through ContextHolder. The wrapper keeps no value of its own.
 */
package unnamed;

public final class ContextualValueWrapper implements MutableValue, ContextHolder {
    public final CoroutineContext coroutineContext;
    public final MutableValue delegate;

    public ContextualValueWrapper(MutableValue mutableState, CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
        this.delegate = mutableState;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        this.delegate.setValue(obj);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
