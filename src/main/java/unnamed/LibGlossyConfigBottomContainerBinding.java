/*
 * Holds the gloss panel's opacity, radius and angle slider containers, each looked up by id from
 * the root view once at construction. The binding hooks are empty, so callers set and read the
 * sliders themselves.
 */
package unnamed;

import android.view.View;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.pie.launcher.R;

/** Binding of lib_glossy_config_bottom_container: the gloss's opacity, radius and angle sliders. */
public final class LibGlossyConfigBottomContainerBinding extends DataBinding {
    public final SeekbarContainerView opacitySlider;
    public final SeekbarContainerView radiusSlider;
    public final SeekbarContainerView angleSlider;

    public LibGlossyConfigBottomContainerBinding(View root) {
        super(null, root, 0);
        this.opacitySlider = root.findViewById(R.id.glossy_opacity);
        this.radiusSlider = root.findViewById(R.id.glossy_radius);
        this.angleSlider = root.findViewById(R.id.glossy_angle);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are never scheduled, so nothing is ever pending.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
