/*
 * Builds the search layout binding from an inflated root. A table maps view ids to slots,
 * mapBindings fills an array from the root, and the constructor casts slots 2 and 3 into the base
 * class's search field and list. With no variables to bind, the dirty flag only records whether
 * executeBindings has run since the last invalidateAll.
 */
package launcher.pie.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

import unnamed.BindingComponent;

public final class SettingSearchLayoutBindingImpl extends SettingSearchLayoutBinding  {

    /**
     * Slot 1 is the container, 2 the search field and 3 the list, while slot 0 is read as the
     * ConstraintLayout root, which is why the array size passed to mapBindings is 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_container, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.search_rv, 3);
    }

    public SettingSearchLayoutBindingImpl(View root) {
        this((BindingComponent) null, root, mapBindings(root, 4, sViewsWithIds));
    }
    private SettingSearchLayoutBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // the container is only type-checked, not kept
        RelativeLayout searchContainer = (RelativeLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
