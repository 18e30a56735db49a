/*
 * Dialog for editing the hex list and color source of a ColorInfo at the position given by index.
 * It shows a color picker with an alpha slider, old and new color panels and a hex field, and
 * hides the picker when that entry's source is neither fixed nor "normal". colorInfo, index and
 * onColorChangeListener must be set before the view is built. Each picker change writes the color
 * into hexCode at index and updates the panel and field before notifying the listener. Tapping the
 * new panel or the confirm button dismisses the dialog and notifies the listener again.
 */
package com.galnerel.edit.studio.fragment;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPanelView;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerView;
import com.galnerel.edit.studio.bean.ColorInfo;

import java.util.Arrays;
import java.util.Locale;

import launcher.pie.launcher.R;

import unnamed.ColorPickerListener;
import unnamed.ColorSelectBinding;
import unnamed.DialogCardBackground;
import unnamed.HexInputActionListener;
import unnamed.SourceCheckedListener;
import unnamed.AbsoluteCornerSize;
import unnamed.hd2;
import unnamed.yt1;
import unnamed.DataBindingUtil;

public final class ColorSelectFragment extends DialogFragment implements ColorPickerListener, View.OnClickListener {
    public ColorSelectBinding binding;
    public ColorInfo colorInfo;
    public ColorPickerPanelView newColorPanel;
    public ColorPickerPanelView oldColorPanel;
    public EditText mHexVal;
    /**
     * Position read from both the colorSource and hexCode lists, so it must be within range for
     * both.
     */
    public int index;
    /**
     * Invoked after each picker change and on close; if it is unset, those calls throw
     * NullPointerException.
     */
    public yt1 onColorChangeListener;
    public int mDefaultTextColor;

    public ColorSelectFragment() {
        // Placeholder value until onCreateView reads the hex field's default text color.
        this.mDefaultTextColor = -1;
    }

    public final ColorSelectBinding getBinding() {
        final ColorSelectBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        hd2.o0("binding");
        throw null;
    }

    public final ColorInfo getColorInfo() {
        final ColorInfo colorInfo = this.colorInfo;
        if (colorInfo != null) {
            return colorInfo;
        }
        hd2.o0("colorInfo");
        throw null;
    }

    public final EditText getHexVal() {
        final EditText mHexVal = this.mHexVal;
        if (mHexVal != null) {
            return mHexVal;
        }
        hd2.o0("mHexVal");
        throw null;
    }

    @Override
    public final void onClick(final View view) {
        this.dismiss();
        this.onColorChangeListener.invoke();
    }

    @Override
    public final void onColorChanged(final int n) {
        // %08x prints the int as eight unsigned lowercase hex digits: 0xFF112233 is stored as
        // "#ff112233" and shown uppercased as "#FF112233". List.set throws if index is out of
        // range.
        this.getColorInfo().getHexCode().set(this.index, String.format("#%08x", Arrays.copyOf(new Object[] { n }, 1)));
        this.newColorPanel.setColor(n);
        final EditText mHexVal = this.mHexVal;
        final String format = String.format("#%08x", Arrays.copyOf(new Object[] { n }, 1));
        final Locale locale = Locale.getDefault();
        final String upperCase = format.toUpperCase(locale);
        mHexVal.setText((CharSequence)upperCase);
        this.mHexVal.setTextColor(this.mDefaultTextColor);
        this.onColorChangeListener.invoke();
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        // The dialog window gets no dimming and a rounded card background. The 24 dp corner is
        // converted with the system density and truncated, so density 2.0 gives 48 px.
        final Dialog onCreateDialog = super.onCreateDialog(bundle);
        final Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.0f);
            final DialogCardBackground drawable = new DialogCardBackground();
            drawable.setCornerSize(new AbsoluteCornerSize((int)(24.0f * Resources.getSystem().getDisplayMetrics().density)));
            drawable.setFillColor(ColorStateList.valueOf(-13619152));
            window.setBackgroundDrawable(drawable);
        }
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        int sVersion = ColorSelectBinding.sVersion;
        this.binding = (ColorSelectBinding) DataBindingUtil.inflate(layoutInflater, R.layout.lib_color_select_fragment_layout, viewGroup, false);
        // The picker is only shown for fixed colors
        if (!hd2.i(this.getColorInfo().getColorSource().get(this.index), (Object)ColorInfo.FIXED) && !hd2.i(this.getColorInfo().getColorSource().get(this.index), (Object)"normal")) {
            this.getBinding().pickerLayout.setVisibility(4);
            this.getBinding().sourceGroup.check(R.id.source);
        }
        else {
            this.getBinding().pickerLayout.setVisibility(0);
            this.getBinding().sourceGroup.check(R.id.fixed);
        }
        // The listener is attached after the initial check(), so setting the starting choice does
        // not fire it.
        this.getBinding().sourceGroup.setOnCheckedChangeListener(new SourceCheckedListener(this));
        final ColorPickerView colorPickerView = (ColorPickerView) this.getBinding().pickerLayout.findViewById(R.id.color_picker_view);
        final View viewById = this.getBinding().pickerLayout.findViewById(R.id.old_color_panel);
        this.oldColorPanel = (ColorPickerPanelView)viewById;
        final View viewById2 = this.getBinding().pickerLayout.findViewById(R.id.new_color_panel);
        this.newColorPanel = (ColorPickerPanelView)viewById2;
        final View viewById3 = this.getBinding().pickerLayout.findViewById(R.id.hex_val);
        (this.mHexVal = (EditText)viewById3).setInputType(524288);
        this.mDefaultTextColor = this.mHexVal.getTextColors().getDefaultColor();
        this.mHexVal.setVisibility(View.VISIBLE);
        this.mHexVal.setOnEditorActionListener(new HexInputActionListener(this, colorPickerView));
        colorPickerView.setAlphaSliderVisible(true);
        // Nine characters fit '#' plus the eight hex digits that onColorChanged writes.
        this.mHexVal.setFilters(new InputFilter[] { (InputFilter)new InputFilter.LengthFilter(9) });
        final ColorPickerPanelView newColorPanel = this.newColorPanel;
        if (newColorPanel == null) {
            hd2.o0("mNewColor");
            throw null;
        }
        newColorPanel.setOnClickListener((View.OnClickListener)this);
        this.getBinding().confirmButton.setOnClickListener((View.OnClickListener)this);
        colorPickerView.setOnColorChangedListener((ColorPickerListener)this);
        // Starting color taken from hexCode at index. The old panel keeps this value, while the
        // new panel follows later changes.
        final int color = Color.parseColor((String) this.getColorInfo().getHexCode().get(this.index));
        this.oldColorPanel.setColor(color);
        colorPickerView.setColor(color, true);
        return (View)this.getBinding().getRoot();
    }
}
