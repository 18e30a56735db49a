package com.android.customization.model.iconback;

import com.android.customization.model.decorator.IconMarkBean;

/** An icon back by title, with its scale, offset, scale under a mask and place in the list. */
public class IconBackOption {
    public final String backTitle;
    public final IconMarkBean mark;
    public float scale;
    public float offsetX;
    public float offsetY;
    public float maskScale = 1.0f;
    public int index = -1;

    public IconBackOption(String backTitle, IconMarkBean mark) {
        this.backTitle = backTitle;
        this.mark = mark;
    }
}
