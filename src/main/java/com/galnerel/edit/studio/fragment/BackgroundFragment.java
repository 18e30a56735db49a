/*
 * Turns actions from the background edit grid into bottom-sheet editors. The EditAction's type
 * string picks a branch. That branch fetches the matching part of the inherited iconConfig's
 * Background and hands that same object to a new sheet shown on the child fragment manager, so
 * whatever the sheet changes lands directly in iconConfig. iconConfig must be assigned before any
 * action arrives.
 */
package com.galnerel.edit.studio.fragment;

import androidx.fragment.app.FragmentManager;

import com.galnerel.edit.studio.bean.Background;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.Shadow;
import com.galnerel.edit.studio.bean.Stroke;

import unnamed.EditAction;
import unnamed.EditListener;

public final class BackgroundFragment extends BaseFragment implements EditListener {
    /**
     * Sets the inherited listener field to this fragment, so whatever reads BaseFragment.listener
     * reaches onEdit.
     */
    public BackgroundFragment() {
        this.listener = this;
    }

    @Override
    public final void onEdit(final EditAction editAction) {
        // String switch, matched exactly and case-sensitively; a type with no case falls out of
        // the switch and does nothing.
        switch (editAction.type) {
            case "InnerShadow": {
                final IconConfig iconConfig = this.iconConfig;
                final Shadow shadow = iconConfig.getBackground().getInnerShadow();
                // Opening the editor also turns the inner shadow on, so the user sees the effect
                // while adjusting it.
                shadow.setEnabled(true);
                final FragmentManager childFragmentManager = this.getChildFragmentManager();
                final IconConfig iconConfig2 = this.iconConfig;
                final Shadow shadow2 = iconConfig2.getBackground().getInnerShadow();
                final ShadowBottomSheetFragment shadowBottomSheetFragment = new ShadowBottomSheetFragment();
                shadowBottomSheetFragment.shadow = shadow2;
                shadowBottomSheetFragment.show(childFragmentManager, "ShadowBottomSheetFragment");
                // Only this branch sets inStroke; the outer-shadow branch shows the same sheet
                // class without setting it.
                shadowBottomSheetFragment.inStroke = true;
                return;
            }
            case "Stroke": {
                final IconConfig i2 = this.iconConfig;
                final Stroke stroke = i2.getBackground().getStroke();
                stroke.setEnabled(true);
                final FragmentManager childFragmentManager2 = this.getChildFragmentManager();
                final IconConfig iconConfig3 = this.iconConfig;
                final Stroke stroke2 = iconConfig3.getBackground().getStroke();
                final StrokeBottomSheetFragment strokeBottomSheetFragment = new StrokeBottomSheetFragment();
                strokeBottomSheetFragment.stroke = stroke2;
                strokeBottomSheetFragment.show(childFragmentManager2, "StrokeBottomSheetFragment");
                return;
            }
            case "Shadow": {
                final IconConfig i3 = this.iconConfig;
                final Shadow shadow3 = i3.getBackground().getShadow();
                shadow3.setEnabled(true);
                final FragmentManager childFragmentManager3 = this.getChildFragmentManager();
                final IconConfig iconConfig4 = this.iconConfig;
                final Shadow shadow4 = iconConfig4.getBackground().getShadow();
                final ShadowBottomSheetFragment shadowBottomSheetFragment2 = new ShadowBottomSheetFragment();
                shadowBottomSheetFragment2.shadow = shadow4;
                shadowBottomSheetFragment2.show(childFragmentManager3, "ShadowBottomSheetFragment");
                return;
            }
            case "Color": {
                final IconConfig i4 = this.iconConfig;
                // setFill accepts null, so a fresh ColorInfo is installed first. The color sheet's
                // getColorInfo fails when it is handed null.
                if (i4.getBackground().getFill() == null) {
                    final ColorInfo colorInfo = new ColorInfo(0, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 511, null);
                    final IconConfig iconConfig5 = this.iconConfig;
                    iconConfig5.getBackground().setFill(colorInfo);
                }
                final FragmentManager childFragmentManager4 = this.getChildFragmentManager();
                final IconConfig iconConfig6 = this.iconConfig;
                final ColorInfo fill = iconConfig6.getBackground().getFill();
                final ColorEditBottomSheetFragment colorEditBottomSheetFragment = new ColorEditBottomSheetFragment();
                colorEditBottomSheetFragment.colorInfo = fill;
                colorEditBottomSheetFragment.show(childFragmentManager4, "ColorEditBottomSheetFragment");
                return;
            }
            // The whole Background is passed here because the shape sheet edits shape, size,
            // offset and rotation together.
            case "Shape": {
                final FragmentManager childFragmentManager5 = this.getChildFragmentManager();
                final IconConfig iconConfig7 = this.iconConfig;
                final Background background = iconConfig7.getBackground();
                final BackgroundShapeBottomSheetFragment backgroundShapeBottomSheetFragment = new BackgroundShapeBottomSheetFragment();
                backgroundShapeBottomSheetFragment.background = background;
                backgroundShapeBottomSheetFragment.show(childFragmentManager5, "BackgroundShapeBottomSheetFragment");
                return;
            }
        }
    }
}
