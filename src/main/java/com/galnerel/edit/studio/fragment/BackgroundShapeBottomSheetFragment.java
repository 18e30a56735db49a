/*
 * Bottom sheet for background geometry: a two-row, horizontally scrolling grid of shape choices
 * plus seek bars for rotation, horizontal and vertical offset, and size. background must be
 * assigned before the view is built. The seek bars start from its values and share a single
 * listener object, and the shape adapter is constructed with this fragment.
 */
package com.galnerel.edit.studio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.Background;

import java.util.ArrayList;

import launcher.pie.launcher.R;
import launcher.pie.launcher.icon.AdaptiveIconShape;

import unnamed.AccessibilityVirtualHelper;
import unnamed.ShapeAdapter;
import unnamed.ShapeEditBinding;
import unnamed.hd2;
import unnamed.DataBindingUtil;

public final class BackgroundShapeBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public ShapeEditBinding binding;
    public Background background;
    /**
     * Resolved AdaptiveIconShape objects, filled in onCreateView from shapeNames in their order.
     */
    public final ArrayList shapes;
    public final ShapeAdapter adapter;
    public final ArrayList shapeNames;

    public BackgroundShapeBottomSheetFragment() {
        this.shapes = new ArrayList();
        this.adapter = new ShapeAdapter(this);
        this.shapeNames = hd2.j(new String[] { "circle", "squircle", "ios_roundsq", "teardrop", "hexagon", "amber", "stamp", "octagon", "lemon", "hive", "round_pentagon", "round_rectangle", "heart", "star", "shape1", "shape2", "shape3", "shape4", "shape5", "shape6", "shape7", "shape8", "shape9", "shape10", "shape11", "shape12", "shape13", "shape14", "shape15" });
    }

    /**
     * Returns the assigned background. When it is unset, this calls hd2.o0 with the field name and
     * then throws, so it never returns null.
     */
    public final Background getBackground() {
        final Background background = this.background;
        if (background == null) {
            hd2.o0("background");
            throw null;
        }
        return background;
    }

    public final ShapeEditBinding getBinding() {
        final ShapeEditBinding binding = this.binding;
        if (binding == null) {
            hd2.o0("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        int sVersion = ShapeEditBinding.sVersion;
        final ShapeEditBinding shapeEditBinding = (ShapeEditBinding) DataBindingUtil.inflate(layoutInflater, R.layout.lib_shape_edit_bottom_container, viewGroup, false);
        this.binding = shapeEditBinding;
        // One listener instance, given this fragment, serves all four sliders.
        final AccessibilityVirtualHelper seekbarListener = new AccessibilityVirtualHelper(8, this);
        // Rotation is shifted by 180 and offsets by 50 so that the middle of each seek bar means zero
        this.getBinding().rotation.getBinding().seekBar.setProgress((int) this.getBackground().getRotation() + 180);
        // For example, dx 0.2 gives progress 0.2 * 100 + 50 = 70, and dx -0.5 gives 0.
        this.getBinding().offsetX.getBinding().seekBar.setProgress((int) (this.getBackground().getOffset().getDx() * 100.0f + 50.0f));
        this.getBinding().offsetX.getBinding().seekBar.setMax(100);
        this.getBinding().offsetY.getBinding().seekBar.setProgress((int) (this.getBackground().getOffset().getDy() * 100.0f + 50.0f));
        this.getBinding().offsetY.getBinding().seekBar.setMax(100);
        // No shift is applied here: size 1.0 maps to 100, and 0.257 truncates to 25.
        this.getBinding().size.getBinding().seekBar.setProgress((int) (this.getBackground().getSize() * 100.0f));
        this.getBinding().rotation.setOnSeekbarChangeListener(seekbarListener);
        this.getBinding().size.setOnSeekbarChangeListener(seekbarListener);
        this.getBinding().offsetX.setOnSeekbarChangeListener(seekbarListener);
        this.getBinding().offsetY.setOnSeekbarChangeListener(seekbarListener);
        // Names that byName cannot resolve are skipped, so shapes can be shorter than
        // shapeNames and positions may not match.
        for (final String s : (ArrayList<String>) this.shapeNames) {
            final AdaptiveIconShape o = AdaptiveIconShape.byName(s);
            if (o != null) {
                this.shapes.add(o);
            }
        }
        this.getBinding().shapeList.setAdapter(this.adapter);
        final RecyclerView shapeList = this.getBinding().shapeList;
        this.getContext();
        // Two spans with orientation 0 (horizontal) lay the shapes out in two rows that scroll
        // sideways.
        shapeList.setLayoutManager(new GridLayoutManager(this.getContext(), 2, 0, false));
        return (View)this.getBinding().getRoot();
    }
}
