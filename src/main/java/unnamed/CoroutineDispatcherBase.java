/*
 * Base for dispatchers that serve as the continuation interceptor element of a coroutine context,
 * registered under UninitializedMarker.INSTANCE. Subclasses supply dispatch. Lookup and removal by
 * key are final and handle both the plain marker key and a DispatcherKey, which maps this element
 * through its factory.
 */
package unnamed;

public abstract class CoroutineDispatcherBase extends ContextElement implements ContinuationInterceptor {
    /**
     * Pairs the base marker key with a FunctionReferenceAdapter factory. get and minusKey call
     * that factory to turn this element into a ContinuationInterceptor or null.
     */
    public static final DispatcherKey KEY;

    static {
        FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(2);
        KEY = new DispatcherKey(UninitializedMarker.INSTANCE, functionReferenceAdapter);
    }

    public CoroutineDispatcherBase() {
        super(UninitializedMarker.INSTANCE);
    }

    public boolean isDispatchNeeded(CoroutineContext context) {
        // Only UnconfinedDispatcher reports that no dispatch is needed; every other subclass
        // returns true.
        if (!(this instanceof UnconfinedDispatcher)) {
            return true;
        }
        return false;
    }

    public CoroutineDispatcherBase limitedParallelism(int parallelism) {
        // The count is checked by AndroidVersionCheck.requirePositive before this dispatcher is
        // wrapped in a LimitedParallelismDispatcher.
        AndroidVersionCheck.requirePositive(parallelism);
        return new LimitedParallelismDispatcher(this, parallelism);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        // A DispatcherKey matches when it, or the key it wraps, is this element's key and its
        // factory yields a non-null interceptor. Then the element is removed and the empty context
        // is returned, mirroring get below.
        if (key instanceof DispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) key;
            if (this.key != dispatcherKey && dispatcherKey.key != this.key) {
                return this;
            }
            if ((ContinuationInterceptor) dispatcherKey.factory.invoke(this) == null) {
                return this;
            }
        } else if (UninitializedMarker.INSTANCE != key) {
            return this;
        }
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + ValueUtils.identityHex(this);
    }

    @Override
    public final ContinuationInterceptor get(ContextKey key) {
        if (key instanceof DispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) key;
            if (this.key != dispatcherKey && dispatcherKey.key != this.key) {
                return null;
            }
            ContinuationInterceptor element = (ContinuationInterceptor) dispatcherKey.factory.invoke(this);
            if (element != null) {
                return element;
            }
            return null;
        }
        if (UninitializedMarker.INSTANCE == key) {
            return this;
        }
        return null;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);
}
