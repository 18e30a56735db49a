/*
 * Holds the texture sheet's views, looked up once by id from the inflated root. It has no bound
 * variables, so every data-binding hook does nothing. Callers read and wire the public fields
 * directly.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.pie.launcher.R;

/**
 * Binding of lib_texture_config_bottom_container: the texture's switch, the texture list with its
 * reload button, the targets (background, logo), rotation and scale sliders, the tint switch with
 * its colour, and the opacity slider.
 */
public final class TextureBottomSheetBinding extends DataBinding {
    public final SwitchCompat enabledSwitch;
    public final RecyclerView recyclerView;
    public final Button textureButton;
    public final CheckBox targetCheck1;
    public final CheckBox targetCheck2;
    public final SeekbarContainerView rotationSlider;
    public final SeekbarContainerView scaleSlider;
    public final SwitchCompat fillColorSwitch;
    public final View colorPreview;
    public final SeekbarContainerView fillSlider;

    public TextureBottomSheetBinding(View root) {
        // Only the root view is passed on; the other two arguments are null and 0.
        super(null, root, 0);
        // findViewById returns null for an id missing from the layout, so a field is null if its
        // view isn't in this layout.
        this.enabledSwitch = root.findViewById(R.id.enabled_switch);
        this.recyclerView = root.findViewById(R.id.texture_list);
        this.textureButton = root.findViewById(R.id.texture_button);
        this.targetCheck1 = root.findViewById(R.id.target_background);
        this.targetCheck2 = root.findViewById(R.id.target_logo);
        this.rotationSlider = root.findViewById(R.id.texture_rotation);
        this.scaleSlider = root.findViewById(R.id.texture_scale);
        this.fillColorSwitch = root.findViewById(R.id.fill_color_switch);
        this.colorPreview = root.findViewById(R.id.color_preview);
        this.fillSlider = root.findViewById(R.id.texture_opacity);
    }

    /**
     * The fields are fixed at construction and no values are bound, so there is nothing to
     * invalidate.
     */
    @Override
    public void invalidateAll() {
    }

    /**
     * Always false because no binding is ever queued.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * No expressions to evaluate; views are updated by their callers.
     */
    @Override
    protected void executeBindings() {
    }
}
