/*
 * Tracks whether one observer is active and keeps its host's shared count of active observers in
 * step. It fires the host's callbacks when that count crosses zero, and delivers to the observer
 * each time it turns active.
 */
package unnamed;

public abstract class ActiveStateHolder {
    public final ActiveCountHost activeCounter;
    public boolean active;
    public final ChangeObserver lifecycle;
    public int version;

    public ActiveStateHolder(ActiveCountHost activeCountHost, ChangeObserver changeObserver) {
        this.activeCounter = activeCountHost;
        this.version = -1;
        this.lifecycle = changeObserver;
    }

    public boolean isAttachedTo(LifecycleSource lifecycleOwner) {
        return false;
    }

    public void onActive() {
    }

    public abstract boolean shouldBeActive();

    public final void setActive(boolean z) {
        // A repeat of the current value is ignored, so the count moves only on a real switch.
        if (z == this.active) {
            return;
        }
        this.active = z;
        ActiveCountHost host = this.activeCounter;
        int i = z ? 1 : -1;
        int i2 = host.activeCount;
        host.activeCount = i + i2;
        // Only the outermost call runs the loop. A nested setActive from a host callback just
        // adjusts activeCount, and the outer loop sees the new count on its next pass. Example:
        // with a count of 0, true makes it 1; the first pass fires onBecameActive, and the next
        // pass sees 1 == 1 and stops.
        if (!host.updatingCount) {
            host.updatingCount = true;
            while (true) {
                try {
                    int i3 = host.activeCount;
                    if (i2 == i3) {
                        break;
                    }
                    boolean z2 = i2 > 0 && i3 == 0;
                    boolean z3 = i2 == 0 && i3 > 0;
                    if (z3) {
                        host.onBecameActive();
                    } else if (z2) {
                        host.onBecameInactive();
                    }
                    i2 = i3;
                } catch (Throwable th) {
                    host.updatingCount = false;
                    throw th;
                }
            }
            host.updatingCount = false;
        }
        if (this.active) {
            host.deliverTo(this);
        }
    }
}
