/*
 * Waits for a lifecycle event that arrives while the tracker's container is not busy. It then
 * unregisters itself and, if the holder's view is attached to a window, attaches the holder to the
 * tracker.
 */
package unnamed;

import android.widget.FrameLayout;

public final class AttachedViewObserver implements LifecycleStateObserver {
    public final ViewHolderTracker tracker;
    public final FrameViewHolder holder;

    public AttachedViewObserver(ViewHolderTracker tracker, FrameViewHolder holder) {
        this.tracker = tracker;
        this.holder = holder;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        ViewHolderTracker tracker = this.tracker;
        // Staying registered while busy lets a later event retry.
        if (tracker.container.isBusy()) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        FrameViewHolder holder = this.holder;
        if (((FrameLayout) holder.itemView).isAttachedToWindow()) {
            tracker.attachHolder(holder);
        }
    }
}
