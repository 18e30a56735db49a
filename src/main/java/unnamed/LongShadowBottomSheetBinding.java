/*
 * Looks up the long-shadow sheet's switch and its angle, radius and opacity sliders by id from an
 * inflated root view. The binding hooks are empty and hasPendingBindings always returns false, so
 * nothing is bound through them.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.pie.launcher.R;

/** Binding of lib_long_shadow_bottom_container: the long shadow's switch, angle, length and opacity sliders. */
public final class LongShadowBottomSheetBinding extends DataBinding {
    public final SwitchCompat enabledSwitch;
    public final SeekbarContainerView angleSlider;
    public final SeekbarContainerView radiusSlider;
    public final SeekbarContainerView opacitySlider;

    public LongShadowBottomSheetBinding(View root) {
        super(null, root, 0);
        // findViewById returns null when the root lacks that id, so any of these fields can be
        // null if the wrong layout is passed.
        this.enabledSwitch = root.findViewById(R.id.enabled_switch);
        this.angleSlider = root.findViewById(R.id.long_shadow_angle);
        this.radiusSlider = root.findViewById(R.id.long_shadow_radius);
        this.opacitySlider = root.findViewById(R.id.long_shadow_opacity);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
