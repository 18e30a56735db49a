/*
 * Holds the logo blur panel's enable switch and its size, angle and X and Y offset slider
 * containers. Each is found by id from the root view once at construction. The binding hooks are
 * empty, so callers attach listeners to these fields directly.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.pie.launcher.R;

/** Binding of lib_logo_blur_bottom_container: the logo blur's switch and its size, angle and offset sliders. */
public final class LibLogoBlurBottomContainerBinding extends DataBinding {
    public final SwitchCompat enabledSwitch;
    public final SeekbarContainerView sizeSlider;
    public final SeekbarContainerView angleSlider;
    public final SeekbarContainerView offsetXSlider;
    public final SeekbarContainerView offsetYSlider;

    public LibLogoBlurBottomContainerBinding(View root) {
        super(null, root, 0);
        // Any of these lookups yields null if the inflated layout has no view with that id.
        this.enabledSwitch = root.findViewById(R.id.enabled_switch);
        this.sizeSlider = root.findViewById(R.id.blur_size);
        this.angleSlider = root.findViewById(R.id.blur_angle);
        this.offsetXSlider = root.findViewById(R.id.blur_offset_x);
        this.offsetYSlider = root.findViewById(R.id.blur_offset_y);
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
