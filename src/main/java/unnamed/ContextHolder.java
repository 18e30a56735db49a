package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A holder of the context its owner works in: a coroutine scope's context (a scope for the
 * colour providers), or the Android context / composition context its other callers keep.
 */
public class ContextHolder implements CoroutineScope {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context instanceof CoroutineContext ? (CoroutineContext) context : EmptyCoroutineContext.INSTANCE;
    }
}
