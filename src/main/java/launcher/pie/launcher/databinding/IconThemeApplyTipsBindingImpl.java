/*
 * Wraps an inflated layout whose root is read as a ConstraintLayout and exposes its LinearLayout
 * and TextView as fields. It binds no variables, so its dirty flag only records whether a rebind
 * is pending. The constructor maps the views, clears the root's tag, sets the root tag and calls
 * invalidateAll, so hasPendingBindings stays true until executeBindings resets the flag.
 */
package launcher.pie.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import launcher.pie.launcher.R;

import unnamed.BindingComponent;
import unnamed.DataBinding;

public final class IconThemeApplyTipsBindingImpl extends DataBinding  {

    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is read as the root
     * ConstraintLayout, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_theme_apply_tips_layout, 1);
        sViewsWithIds.put(R.id.icon_theme_apply_tips_tv, 2);
    }
    public final LinearLayout iconThemeApplyTipsLayout;
    public final TextView iconThemeApplyTipsTv;

    public IconThemeApplyTipsBindingImpl(View root) {
        this((BindingComponent) null, root, mapBindings(root, 3, sViewsWithIds));
    }
    private IconThemeApplyTipsBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconThemeApplyTipsLayout = (LinearLayout) bindings[1];
        this.iconThemeApplyTipsTv = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
            // Nothing is bound here, so running the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
