/*
 * Runs a queued action on the activity decor view's next draw, then detaches its draw listener. It
 * detaches once the activity's fully-drawn reporter says it has reported, or on a draw with
 * nothing pending after the 10 second deadline. execute() stores the action, then schedules a
 * posted runnable if no listener is attached yet, or forces a redraw otherwise. Removal is posted
 * as this runnable instead of done inside onDraw, because Android forbids removing an
 * OnDrawListener from within onDraw.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;

public final class FullyDrawnWaiter implements RunnableExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivity activity;
    /**
     * Uptime at construction plus 10000 ms; onDraw stops listening after this only when no action
     * is pending.
     */
    public final long deadline = SystemClock.uptimeMillis() + 10000;
    /**
     * Guards addDrawListener so the listener is registered at most once until it is cleared for
     * removal.
     */
    public boolean listenerAttached;
    public Runnable pendingAction;

    public FullyDrawnWaiter(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    public final void addDrawListener(View view) {
        if (this.listenerAttached) {
            return;
        }
        this.listenerAttached = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public final void execute(Runnable runnable) {
        // Throws NullPointerException at once on a null action instead of on a later draw.
        runnable.getClass();
        this.pendingAction = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        decorView.getClass();
        if (!this.listenerAttached) {
            // With no listener attached yet, a DispatchRunnable6 with tag 11 is posted for the
            // next animation frame.
            decorView.postOnAnimation(new DispatchRunnable6(11, this));
        } else if (KotlinIntrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            decorView.invalidate();
        } else {
            decorView.postInvalidate();
        }
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.pendingAction;
        if (runnable != null) {
            runnable.run();
            // Cleared after running, so later draws do not run it again; if run() throws, it stays
            // set.
            this.pendingAction = null;
            DrawnReporter fullyDrawnReporter = this.activity.getFullyDrawnReporter();
            boolean reported;
            synchronized (fullyDrawnReporter.lock) {
                reported = fullyDrawnReporter.reported;
            }
            // If not yet reported, the listener stays attached and keeps watching later draws.
            if (reported) {
                this.listenerAttached = false;
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        if (SystemClock.uptimeMillis() > this.deadline) {
            this.listenerAttached = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
