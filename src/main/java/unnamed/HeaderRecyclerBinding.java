/*
 * Data binding for a layout with a header container and a RecyclerView. It binds no variables, so
 * its state is a dirty flag that invalidateAll sets and executeBindings clears, each access
 * synchronized on the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

public final class HeaderRecyclerBinding extends BaseViewBinding {
    /**
     * Maps the header container id to child index 1 and the RecyclerView id to 2.
     */
    public static final SparseIntArray childIndexes = new SparseIntArray();

    static {
        childIndexes.put(R.id.header_container, 1);
        childIndexes.put(R.id.recyclerView, 2);
    }

    /**
     * Zero means nothing is pending; invalidateAll sets it to 1 before requesting a rebind.
     */
    public long dirtyFlags;

    public HeaderRecyclerBinding(BindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
