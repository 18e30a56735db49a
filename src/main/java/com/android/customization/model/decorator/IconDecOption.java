package com.android.customization.model.decorator;

/** An icon decoration by name, with its scale, offset and place in the list. */
public class IconDecOption {
    public final String name;
    public final IconMarkBean mark;
    public float decScale;
    public float offsetX;
    public float offsetY;
    public int index = -1;
    /** Whether the decoration is shown as a paid one. */
    public boolean primeTag;

    public IconDecOption(String name, IconMarkBean mark) {
        this.name = name;
        this.mark = mark;
    }

    public void setPrimeTag(boolean primeTag) {
        this.primeTag = primeTag;
    }
}
