/*
 * Concrete chained future over a Guava ListenableFuture. recover casts the stored function to
 * RecoveryFunction and applies it to the failure, while onSuccess hands the delegate's value
 * straight to setResult.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ChainedFuture extends AbstractChainedFuture {
    public ChainedFuture(ListenableFuture delegate, Class argType, Object function) {
        super(delegate, argType, function);
    }

    @Override
    public final Object recover(Object func, Throwable throwable) {
        // Throws ClassCastException if the function given to the constructor is not a
        // RecoveryFunction.
        return ((RecoveryFunction) func).apply(throwable);
    }

    @Override
    public final void onSuccess(Object arg) {
        setResult(arg);
    }
}
