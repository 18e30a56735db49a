/*
 * Holds the logo edit panel's icon pack button and its size, rotation and X and Y offset slider
 * containers. Each is found by id from the root view once at construction. The binding hooks do
 * nothing, so callers drive these views through the fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.pie.launcher.R;

/** Binding of lib_logo_edit_bottom_container: the logo's icon pack button and its size, rotation and offset sliders. */
public final class LibLogoEditBottomContainerBinding extends DataBinding {
    public final Button iconPackButton;
    public final SeekbarContainerView sizeSlider;
    public final SeekbarContainerView rotationSlider;
    public final SeekbarContainerView offsetXSlider;
    public final SeekbarContainerView offsetYSlider;

    public LibLogoEditBottomContainerBinding(View root) {
        super(null, root, 0);
        // Any of these lookups yields null if the inflated layout has no view with that id.
        this.iconPackButton = root.findViewById(R.id.icon_pack_button);
        this.sizeSlider = root.findViewById(R.id.logo_size);
        this.rotationSlider = root.findViewById(R.id.logo_rotation);
        this.offsetXSlider = root.findViewById(R.id.logo_offset_x);
        this.offsetYSlider = root.findViewById(R.id.logo_offset_y);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is queued for binding, so this is false.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
