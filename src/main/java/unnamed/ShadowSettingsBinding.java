/*
 * Data-binding class for the shadow settings layout; its switches, seek bar containers, label and
 * layout are passed to ViewBindingBase. It binds no variables, so executeBindings only clears the
 * dirty flag. invalidateAll marks the binding dirty and asks for a rebind, and hasPendingBindings
 * reports whether the flag is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.pie.launcher.R;

public final class ShadowSettingsBinding extends ViewBindingBase {
    /**
     * Maps each layout view id to its slot, 1 through 11, for views bound by id. It is filled once
     * when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read and written only inside synchronized(this) blocks: 0 means nothing is pending and 1
     * means every binding is invalid.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.colors, 1);
        sViewsWithIds.put(R.id.color, 2);
        sViewsWithIds.put(R.id.enable_switch, 3);
        sViewsWithIds.put(R.id.relation, 4);
        sViewsWithIds.put(R.id.shadow_in_stroke, 5);
        sViewsWithIds.put(R.id.shadow_in_stroke_tv, 6);
        sViewsWithIds.put(R.id.in_stroke_shadow, 7);
        sViewsWithIds.put(R.id.radius, 8);
        sViewsWithIds.put(R.id.horizon_dist, 9);
        sViewsWithIds.put(R.id.vertical_dist, 10);
        sViewsWithIds.put(R.id.opacity, 11);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    public ShadowSettingsBinding(BindingComponent bindingComponent, View view, TextView textView, SwitchMaterial switchMaterial, SeekbarContainerView seekbarContainerView, SwitchMaterial switchMaterial2, SeekbarContainerView seekbarContainerView2, SeekbarContainerView seekbarContainerView3, LinearLayout linearLayout, SeekbarContainerView seekbarContainerView4) {
        super(bindingComponent, view, textView, switchMaterial, seekbarContainerView, switchMaterial2, seekbarContainerView2, seekbarContainerView3, linearLayout, seekbarContainerView4);
    }
}
