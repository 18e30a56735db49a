/*
 * Bottom sheet whose content is an already built section view supplied through sectionView, shown
 * over a light 0.1 dim.
 */
package com.android.wallpaper.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class WallpaperRecommendBottomSheetFragment extends BottomSheetDialogFragment {

    public WallpaperRecommendSectionView sectionView;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.1f);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws a NullPointerException here if no inflater is passed.
        layoutInflater.getClass();
        ViewParent parent = sectionView.getParent();
        // A view can have only one parent, so it is detached from any earlier container before the
        // sheet adds it again.
        if (parent != null) {
            ViewGroup g = (ViewGroup) parent;
            g.removeView(sectionView);
        }
        return sectionView;
    }
}
