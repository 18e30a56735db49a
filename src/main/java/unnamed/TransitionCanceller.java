/*
 * A one-shot cancellation token. The first cancel() marks canceled and cancelInProgress under the
 * monitor, runs the registered holder's action outside it, and then clears cancelInProgress and
 * wakes waiters with notifyAll. Later calls return at once. When the holder has no cancelAction,
 * the transition is cancelled and onComplete runs instead.
 */
package unnamed;

import androidx.transition.Transition;

public final class TransitionCanceller {
    public boolean canceled;

    public TransitionHolder cancelListener;

    public boolean cancelInProgress;

    public final void cancel() {
        TransitionHolder transitionHolder;
        synchronized (this) {
            if (this.canceled) {
                return;
            }
            this.canceled = true;
            this.cancelInProgress = true;
            transitionHolder = this.cancelListener;
        }
        if (transitionHolder != null) {
            try {
                Runnable runnable = (Runnable) transitionHolder.cancelAction;
                Transition transition = (Transition) transitionHolder.transition;
                Runnable runnable2 = (Runnable) transitionHolder.onComplete;
                if (runnable == null) {
                    // In this branch onComplete must be non-null, or run() throws
                    // NullPointerException after the transition is already cancelled.
                    transition.cancel();
                    runnable2.run();
                } else {
                    runnable.run();
                }
            } catch (Throwable th) {
                // On failure the flag is still cleared and waiters are woken before the rethrow,
                // so no thread waits forever.
                synchronized (this) {
                    this.cancelInProgress = false;
                    notifyAll();
                }
                throw th;
            }
        }
        synchronized (this) {
            this.cancelInProgress = false;
            notifyAll();
        }
    }

    public TransitionCanceller() {
    }
}
