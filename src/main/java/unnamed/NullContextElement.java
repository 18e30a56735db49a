/*
 * Singleton coroutine-context element that serves as its own key. plus, get and minusKey delegate
 * to AdConfigHolder helpers, and fold applies the operation once, with this element as the only
 * entry.
 */
package unnamed;

public final class NullContextElement implements ContinuationInterceptor, ContextKey {

    public static final NullContextElement INSTANCE = new NullContextElement();

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return AdConfigHolder.plusOf(this, context);
    }

    @Override
    public final Object fold(Object initial, TwoArgFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContinuationInterceptor get(ContextKey key) {
        return AdConfigHolder.getElement(this, key);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return AdConfigHolder.minusKeyOf(this, key);
    }
}
