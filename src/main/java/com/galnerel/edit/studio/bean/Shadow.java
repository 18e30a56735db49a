package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A drop or inner shadow: offsets as fractions of the icon width, a blur radius in percent of it,
 * an opacity of 0-255 and its colour; inStroke also shades the layer's stroke.
 */
@Keep
public final class Shadow {
    private boolean enabled;
    private float offsetX;
    private float offsetY;
    private float radius;
    private float opacity;
    private ColorInfo color;
    private boolean inStroke;

    /** All defaults; the constructor Gson uses for configs.json. */
    public Shadow() {
        this(false, 0, 0, 0, 0, null, false, 127, null);
    }

    /** Bit i of defaults set: parameter i takes its default, as callers pass it. */
    public Shadow(boolean enabled, float offsetX, float offsetY, float radius, float opacity, ColorInfo color,
            boolean inStroke, int defaults, Object unused) {
        this.enabled = (defaults & 1) == 0 && enabled;
        this.offsetX = (defaults & 2) != 0 ? 0.0f : offsetX;
        this.offsetY = (defaults & 4) != 0 ? 0.0f : offsetY;
        this.radius = (defaults & 8) != 0 ? 0.0f : radius;
        this.opacity = (defaults & 16) != 0 ? 230.0f : opacity;
        this.color = (defaults & 32) != 0
                ? new ColorInfo(0, null, new ArrayList<>(Arrays.asList("#FF000000")), null, 0, 0, 0, 0, 0, 507, null)
                : color;
        this.inStroke = (defaults & 64) == 0 && inStroke;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final float getOffsetX() {
        return this.offsetX;
    }

    public final void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public final float getOffsetY() {
        return this.offsetY;
    }

    public final void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final float getOpacity() {
        return this.opacity;
    }

    public final void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public final ColorInfo getColor() {
        return this.color;
    }

    public final boolean getInStroke() {
        return this.inStroke;
    }

    public final void setInStroke(boolean inStroke) {
        this.inStroke = inStroke;
    }

    @Override
    public String toString() {
        return "Shadow(enabled=" + this.enabled + ", offsetX=" + this.offsetX + ", offsetY=" + this.offsetY
                + ", radius=" + this.radius + ", opacity=" + this.opacity + ")";
    }
}
