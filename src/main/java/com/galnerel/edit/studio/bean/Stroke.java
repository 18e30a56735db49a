package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;

/** An outline around a layer: width as a fraction of the icon width, and its fill. */
@Keep
public final class Stroke {
    private boolean enabled;
    private int type;
    private float width;
    private ColorInfo fill;

    /** All defaults; the constructor Gson uses for configs.json. */
    public Stroke() {
        this(false, 0, 0, null, 15, null);
    }

    /** Bit i of defaults set: parameter i takes its default, as callers pass it. */
    public Stroke(boolean enabled, int type, float width, ColorInfo fill, int defaults, Object unused) {
        this.enabled = (defaults & 1) == 0 && enabled;
        this.type = (defaults & 2) != 0 ? 0 : type;
        this.width = (defaults & 4) != 0 ? 0.05f : width;
        this.fill = (defaults & 8) != 0
                ? new ColorInfo(0, null, new ArrayList<>(Arrays.asList("#FF000000")), null, 0, 0, 0, 0, 0, 507, null)
                : fill;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final float getWidth() {
        return this.width;
    }

    public final void setWidth(float width) {
        this.width = width;
    }

    public final ColorInfo getFill() {
        return this.fill;
    }
}
