/*
 * Looks up the stroke sheet's four views once, from the inflated root, and keeps them as final
 * fields; no data is bound, so the binding hooks below do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.pie.launcher.R;

/** Binding of lib_stroke_bottom_container: the stroke's switch, colour button, width and opacity sliders. */
public final class StrokeBottomSheetBinding extends DataBinding {
    public final SwitchCompat enabledSwitch;
    public final Button colorButton;
    public final SeekbarContainerView widthSlider;
    public final SeekbarContainerView fillSlider;

    public StrokeBottomSheetBinding(View root) {
        super(null, root, 0);
        // A lookup yields null when the root has no view with that id, leaving that field null.
        this.enabledSwitch = root.findViewById(R.id.enabled_switch);
        this.colorButton = root.findViewById(R.id.color_button);
        this.widthSlider = root.findViewById(R.id.stroke_width);
        this.fillSlider = root.findViewById(R.id.stroke_opacity);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since the binding holds no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
