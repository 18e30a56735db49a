package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own icon drawn over the background: its tint colours (none keeps the icon's own), its
 * effects, size (a fraction of the icon width), offset and rotation, and the mode chosen for
 * taking the logo from another app's icon (0..6, the logo tab's "third-party foreground" list).
 */
@Keep
public final class Logo {
    private List<ColorInfo> colors = new ArrayList<>();
    private Stroke stroke = new Stroke(false, 0, 0.0f, null, 14, null);
    private Shadow shadow = new Shadow(false, 0.0f, 0.0f, 0.0f, 230.0f, null, false, 110, null);
    private Shadow innerShadow = new Shadow(false, 0.0f, 0.0f, 0.0f, 230.0f, null, false, 110, null);
    private LongShadow longShadow = new LongShadow();
    private Blur blur = new Blur();
    private float size = 0.6f;
    private Offset offset = new Offset(0.0f, 0.0f);
    private float rotation;
    private int mode;

    public final List<ColorInfo> getColors() {
        return this.colors;
    }

    public final Stroke getStroke() {
        return this.stroke;
    }

    public final Shadow getShadow() {
        return this.shadow;
    }

    public final Shadow getInnerShadow() {
        return this.innerShadow;
    }

    public final LongShadow getLongShadow() {
        return this.longShadow;
    }

    public final Blur getBlur() {
        return this.blur;
    }

    public final float getSize() {
        return this.size;
    }

    public final void setSize(float size) {
        this.size = size;
    }

    public final Offset getOffset() {
        return this.offset;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "Logo(colors=" + this.colors + ", size=" + this.size + ", rotation=" + this.rotation + ")";
    }
}
