/*
 * It is attached to a cell's view; on the first detach it cancels the job and then removes itself,
 * so later detaches do nothing.
 */
package unnamed;

import android.view.View;

import kotlinx.coroutines.Job;

/** Cancels a cell's icon load when the cell leaves the window. */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final Job job;
    public final ItemViewHolder2 holder;

    public ViewAttachListener(Job job, ItemViewHolder2 holder) {
        this.job = job;
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        job.cancel(null);
        view.removeOnAttachStateChangeListener(this);
    }
}
