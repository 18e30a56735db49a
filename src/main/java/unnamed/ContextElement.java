/*
 * Acts as a single coroutine-context element identified by the key given at construction. fold
 * applies the operation once, to the initial value and this element. minusKey, plus and get
 * delegate to AdConfigHolder helpers, and minusKey and get stay overridable.
 */
package unnamed;

public abstract class ContextElement implements CoroutineContextElement {
    public final ContextKey key;

    public ContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, TwoArgFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return AdConfigHolder.elementMinusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return AdConfigHolder.contextPlus(this, coroutineContext);
    }

    @Override
    public CoroutineContextElement get(ContextKey key) {
        return AdConfigHolder.elementGet(this, key);
    }
}
