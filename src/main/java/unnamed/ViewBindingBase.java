/*
 * Each view is looked up once by id in the constructor and kept in a final field. The binding has
 * no variables, so invalidateAll and executeBindings do nothing and hasPendingBindings always
 * reports false.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.SwitchCompat;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.pie.launcher.R;

/**
 * Binding of lib_shadow_bottom_container: the shadow's switch, its "cast by the stroke" option,
 * its colour button and the radius, offset and opacity sliders.
 */
public final class ViewBindingBase extends DataBinding {
    public final SwitchCompat enabledSwitch;
    public final View inStrokeContainer;
    public final CheckBox inStrokeCheckBox;
    public final Button colorButton;
    public final SeekbarContainerView radiusSlider;
    public final SeekbarContainerView offsetXSlider;
    public final SeekbarContainerView offsetYSlider;
    public final SeekbarContainerView opacitySlider;

    public ViewBindingBase(View root) {
        super(null, root, 0);
        // findViewById returns null for an id the inflated layout lacks, so a field can be null if
        // the layout changes.
        this.enabledSwitch = root.findViewById(R.id.enabled_switch);
        this.inStrokeContainer = root.findViewById(R.id.in_stroke_container);
        this.inStrokeCheckBox = root.findViewById(R.id.in_stroke_check);
        this.colorButton = root.findViewById(R.id.color_button);
        this.radiusSlider = root.findViewById(R.id.shadow_radius);
        this.offsetXSlider = root.findViewById(R.id.shadow_offset_x);
        this.offsetYSlider = root.findViewById(R.id.shadow_offset_y);
        this.opacitySlider = root.findViewById(R.id.shadow_opacity);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever queued for binding, so there is never pending work.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
