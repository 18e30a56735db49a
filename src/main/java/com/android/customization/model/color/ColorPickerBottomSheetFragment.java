package com.android.customization.model.color;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The colour picker sheet: a hue strip and a saturation strip; the picked colour goes to the listener. */
public class ColorPickerBottomSheetFragment extends BottomSheetDialogFragment {
    public ColorPickHueView colorHubView;
    public ColorPickSatView colorSatView;
    public OnColorChangeListener colorListener;
}
