package com.android.customization.model.color;

/** Told of the colour picked in the colour picker sheet. */
public interface OnColorChangeListener {
    void onColorChanged(int color);
}
