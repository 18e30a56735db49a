/*
 * Holds the texture settings of Global as a Gson-mapped bean, edited in place by the texture sheet
 * through its setters. Example for scale: 0.25 gives a tile of 0.75 of the icon width.
 */
package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A repeated pattern image over the icon. target is a bit mask: 1 the background, 256 the logo.
 * scale is the tile's size as a fraction of the icon width, less 0.5 (0 is half the width).
 */
@Keep
public final class Texture {
    private boolean enabled;
    /**
     * Default pattern name; setType replaces it with any String, unchecked.
     */
    private String type = "texture01";
    private float rotation;
    private boolean randomRotation;
    private float scale;
    /**
     * No setter: edit the returned ColorInfo in place.
     */
    private ColorInfo fill = new ColorInfo(0, null, new ArrayList<>(Arrays.asList("#FF000000")), null, 0, 0, 0, 0, 0, 507, null);
    private boolean fillColor;
    /**
     * 1 is the background only; 257 would set both bits.
     */
    private int target = 1;

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final boolean getRandomRotation() {
        return this.randomRotation;
    }

    public final void setRandomRotation(boolean randomRotation) {
        this.randomRotation = randomRotation;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final ColorInfo getFill() {
        return this.fill;
    }

    public final boolean getFillColor() {
        return this.fillColor;
    }

    public final void setFillColor(boolean fillColor) {
        this.fillColor = fillColor;
    }

    public final int getTarget() {
        return this.target;
    }

    public final void setTarget(int target) {
        this.target = target;
    }
}
