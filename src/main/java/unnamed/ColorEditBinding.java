/*
 * Holds the views of the colour edit sheet's layout, found once by id from the given root, so
 * callers reach them through fields instead of repeated lookups. It binds no variables: the three
 * data binding hooks do nothing and report nothing pending.
 */
package unnamed;

import android.view.View;
import android.widget.Spinner;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.pie.launcher.R;

/**
 * Binding of lib_color_edit_bottom_container: the fill type, the two colour swatches and the
 * sliders of the gradient (offsets), the linear gradient (angle, start point) and the radial one
 * (radius), each group with its heading.
 */
public final class ColorEditBinding extends DataBinding {
    public final Spinner typeSpinner;
    public final View firstColor;
    public final View secondColor;
    public final View gradientSection;
    public final View gradientControls;
    public final View linearSection;
    public final View linearControls;
    public final View linearExtras;
    public final View radiusSection;
    public final View radiusControls;
    public final View radiusExtras;
    /**
     * The seven sliders are typed SeekbarContainerView, so a view of another class under one of
     * these ids fails with ClassCastException during construction.
     */
    public final SeekbarContainerView angleSlider;
    public final SeekbarContainerView startXSlider;
    public final SeekbarContainerView startYSlider;
    public final SeekbarContainerView radiusSlider;
    public final SeekbarContainerView offsetXSlider;
    public final SeekbarContainerView offsetYSlider;

    public ColorEditBinding(View root) {
        super(null, root, 0);
        // Each lookup gives null when the inflated layout lacks that id, so the root must come
        // from lib_color_edit_bottom_container.
        this.typeSpinner = root.findViewById(R.id.type_spinner);
        this.firstColor = root.findViewById(R.id.first_color);
        this.secondColor = root.findViewById(R.id.second_color);
        this.gradientSection = root.findViewById(R.id.gradient_section);
        this.gradientControls = root.findViewById(R.id.gradient_controls);
        this.linearSection = root.findViewById(R.id.linear_section);
        this.linearControls = root.findViewById(R.id.linear_controls);
        this.linearExtras = root.findViewById(R.id.linear_extras);
        this.radiusSection = root.findViewById(R.id.radius_section);
        this.radiusControls = root.findViewById(R.id.radius_controls);
        this.radiusExtras = root.findViewById(R.id.radius_extras);
        this.angleSlider = root.findViewById(R.id.angle_slider);
        this.startXSlider = root.findViewById(R.id.start_x_slider);
        this.startYSlider = root.findViewById(R.id.start_y_slider);
        this.radiusSlider = root.findViewById(R.id.radius_slider);
        this.offsetXSlider = root.findViewById(R.id.offset_x_slider);
        this.offsetYSlider = root.findViewById(R.id.offset_y_slider);
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, because there are no bound variables that could be waiting to be written into
     * the views.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Empty, as no variables are declared whose values would be pushed into the views here.
     */
    @Override
    protected void executeBindings() {
    }
}
