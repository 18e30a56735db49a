/*
 * Collapses every fine-grained RecyclerView adapter notification into one onChanged call. A
 * subclass implements only that method and reacts the same way to inserts, removes, moves and
 * range changes. Positions, counts and payloads are dropped, so the subclass cannot tell which
 * items were affected.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ChangeForwardingObserver extends RecyclerView.AdapterDataObserver {
    @Override  // androidx.recyclerview.widget.RecyclerView$AdapterDataObserver
    public abstract void onChanged() ;

    @Override  // androidx.recyclerview.widget.RecyclerView$AdapterDataObserver
    public final void onItemRangeChanged(int fromPosition, int itemCount) {
        this.onChanged();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$AdapterDataObserver
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        this.onChanged();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$AdapterDataObserver
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        this.onChanged();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$AdapterDataObserver
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        this.onChanged();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$AdapterDataObserver
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        this.onChanged();
    }
}
