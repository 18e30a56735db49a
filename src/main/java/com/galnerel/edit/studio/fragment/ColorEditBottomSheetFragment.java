/*
 * Bottom sheet for editing a ColorInfo. A spinner picks the fill type, six seek bars edit the
 * gradient angle, start point, radius and offset, and two swatches show at most the first two hex
 * colors. colorInfo must be assigned before the view is built. The spinner listener, the seek bar
 * listener and the swatch click handlers all receive this fragment, and updateColors can be called
 * again to refresh the swatches.
 */
package com.galnerel.edit.studio.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galnerel.edit.studio.bean.ColorInfo;

import java.util.List;

import launcher.pie.launcher.R;

import unnamed.ActionClickListener;
import unnamed.ClickHandler;
import unnamed.ColorEditBinding;
import unnamed.GradientTypeSelectListener;
import unnamed.MultiRoleHost;
import unnamed.hd2;
import unnamed.DataBindingUtil;

public final class ColorEditBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public ColorEditBinding binding;
    public ColorInfo colorInfo;

    public final ColorEditBinding getBinding() {
        final ColorEditBinding binding = this.binding;
        if (binding == null) {
            hd2.o0("binding");
            throw null;
        }
        return binding;
    }

    public final ColorInfo getColorInfo() {
        final ColorInfo colorInfo = this.colorInfo;
        if (colorInfo == null) {
            hd2.o0("colorInfo");
            throw null;
        }
        return colorInfo;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = this.getLayoutInflater().inflate(R.layout.lib_color_edit_bottom_container, viewGroup, false);
        int sVersion = ColorEditBinding.sVersion;
        this.binding = (ColorEditBinding) DataBindingUtil.bind(inflate, R.layout.lib_color_edit_bottom_container);
        // List positions line up with the type value: the spinner is set to position getType(), so
        // 0 selects "Normal", 1 "Linear" and 2 "Radius".
        final List types = hd2.Y(new String[] { "Normal", "Linear", "Radius" });
        final ArrayAdapter adapter = new ArrayAdapter(this.requireContext(), R.layout.color_spinner_item, types);
        this.getBinding().typeSpinner.setAdapter(adapter);
        this.getBinding();
        this.getBinding().typeSpinner.setOnItemSelectedListener(new GradientTypeSelectListener(types, this));
        this.getBinding().typeSpinner.setSelection(this.getColorInfo().getType());
        final MultiRoleHost seekbarListener = new MultiRoleHost(7, this);
        final ColorInfo colorInfo = this.getColorInfo();
        // Angle is shifted by 180 and points/offsets by 50 so that the middle of each seek bar means zero
        this.getBinding().angleSlider.getBinding().seekBar.setProgress((int)colorInfo.getAngle() + 180);
        // Stored start points are used only when there are exactly two values. For example, [0.1,
        // -0.2] gives progress 60 and 30. Any other length gives 50 and 100, which under the same
        // +50 mapping reads as x 0 and y 0.5.
        if (colorInfo.getStartPoints().length == 2) {
            this.getBinding().startXSlider.getBinding().seekBar.setProgress((int)(colorInfo.getStartPoints()[0] * 100.0f + 50.0f));
            this.getBinding().startYSlider.getBinding().seekBar.setProgress((int)(colorInfo.getStartPoints()[1] * 100.0f + 50.0f));
        }
        else {
            this.getBinding().startXSlider.getBinding().seekBar.setProgress(50);
            this.getBinding().startYSlider.getBinding().seekBar.setProgress(100);
        }
        // Radius goes onto its seek bar unshifted, truncated to an int.
        this.getBinding().radiusSlider.getBinding().seekBar.setProgress((int)colorInfo.getRadius());
        this.getBinding().offsetXSlider.getBinding().seekBar.setProgress((int)(colorInfo.getOffsetX() * 100.0f + 50.0f));
        this.getBinding().offsetYSlider.getBinding().seekBar.setProgress((int)(colorInfo.getOffsetY() * 100.0f + 50.0f));
        this.getBinding().angleSlider.setOnSeekbarChangeListener(seekbarListener);
        this.getBinding().startXSlider.setOnSeekbarChangeListener(seekbarListener);
        this.getBinding().startYSlider.setOnSeekbarChangeListener(seekbarListener);
        this.getBinding().radiusSlider.setOnSeekbarChangeListener(seekbarListener);
        this.getBinding().offsetXSlider.setOnSeekbarChangeListener(seekbarListener);
        this.getBinding().offsetYSlider.setOnSeekbarChangeListener(seekbarListener);
        this.updateColors();
        return inflate;
    }

    /**
     * Chooses the swatches by the size of the hex list. An empty list gives the first swatch the
     * fixed value 16777215 and hides the second (8 is View.GONE). One entry is parsed into the
     * first swatch while the second stays hidden. Two or more fill both swatches and show the
     * second (0 is View.VISIBLE); any entries past the second are ignored. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    public final void updateColors() {
        final ColorInfo colors = this.getColorInfo();
        if (colors.getHexCode().isEmpty()) {
            this.getBinding().firstColor.setBackgroundColor(16777215);
            this.getBinding().secondColor.setVisibility(8);
        }
        else if (colors.getHexCode().size() == 1) {
            this.getBinding().firstColor.setBackgroundColor(Color.parseColor((String) colors.getHexCode().get(0)));
            this.getBinding().secondColor.setVisibility(8);
        }
        else {
            this.getBinding().firstColor.setBackgroundColor(Color.parseColor((String) colors.getHexCode().get(0)));
            this.getBinding().secondColor.setBackgroundColor(Color.parseColor((String) colors.getHexCode().get(1)));
            this.getBinding().secondColor.setVisibility(0);
        }
        // New click handlers replace the old ones on every call.
        this.getBinding().firstColor.setOnClickListener(new ActionClickListener(5, this));
        this.getBinding().secondColor.setOnClickListener(new ClickHandler(1, this));
    }
}
