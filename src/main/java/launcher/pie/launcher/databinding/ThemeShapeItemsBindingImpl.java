/*
 * Casts the slots of an inflated theme-shape item into its base class's check box, image and
 * label, then clears the root's tag, sets the root tag and marks the binding dirty. It has no
 * variables, so executeBindings only resets the flag that hasPendingBindings reports.
 */
package launcher.pie.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import launcher.pie.launcher.R;

import unnamed.BindingComponent;

public final class ThemeShapeItemsBindingImpl extends ThemeShapeItemsBinding  {

    /**
     * The image is slot 1, the check box 2 and the label 3, while the base constructor takes the
     * check box first, so slot 2 is passed before slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.theme_iv, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.theme_tv, 3);
    }

    public ThemeShapeItemsBindingImpl(View root) {
        this((BindingComponent) null, root, mapBindings(root, 4, sViewsWithIds));
    }
    private ThemeShapeItemsBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type in any slot makes its cast throw ClassCastException.
        super(bindingComponent, root
            , (CheckBox) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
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
