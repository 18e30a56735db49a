package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Future over a set of input futures: each input reports through DispatchRunnable2 kind 0, and the
 * task completes once every input has reported, or fails with the first failure.
 */
public class FutureCallbackTask extends AbstractFuture<Object> {
    public Collection<? extends ListenableFuture<?>> input;
    private final boolean allMustSucceed;
    private final AtomicInteger remaining;

    public FutureCallbackTask(Collection<? extends ListenableFuture<?>> input, boolean allMustSucceed) {
        this.input = input;
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(input.size());
    }

    /** Listens to every input; with no inputs the task completes at once. */
    public void init() {
        Collection<? extends ListenableFuture<?>> futures = input;
        if (futures.isEmpty()) {
            set(null);
            return;
        }
        for (ListenableFuture<?> future : futures) {
            future.addListener(new DispatchRunnable2(this, future, 0), MoreExecutors.directExecutor());
        }
    }

    /** An input failed: the task fails with it when every input must succeed. */
    public void setFailure(Throwable failure) {
        if (allMustSucceed) {
            setException(failure);
        }
    }

    /** An input has reported; after the last one the task completes with the given result. */
    public void setResult(Object result) {
        if (remaining.decrementAndGet() == 0) {
            input = null;
            set(result);
        }
    }

    /** Completes with the holder's outcome: its value, or the failure it holds. */
    public void deliver(ResultHolder holder) {
        Object value = holder.value;
        if (value instanceof ResultFailure) {
            setException(((ResultFailure) value).exception);
        } else {
            set(value);
        }
    }
}
