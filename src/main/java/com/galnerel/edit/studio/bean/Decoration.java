/*
 * Holds one decoration's settings as a Gson-mapped bean that lives in Global's decorations list,
 * so it travels with the whole IconConfig. Editor sheets change it in place through the setters.
 * The offset and fill objects have no setters: callers edit the instances that getOffset and
 * getFill return.
 */
package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A sticker image drawn over the icon (DecorationRenderer): its image name, scale, rotation,
 * offset, tint, opacity 0-255, display mode (0 at the offset, else beside the face) and target
 * mask (1 on the icon's background, 256 on its face, the logo); enabled once it is added.
 */
@Keep
public final class Decoration {
    /**
     * Empty until an image is picked; the decoration sheet's picker reads it back through
     * selectedName.
     */
    private String name = "";
    private boolean enabled = true;
    private float scale = 1.0f;
    private float rotation;
    /**
     * No setter: edit the returned Offset in place rather than replacing it.
     */
    private Offset offset = new Offset(0.0f, 0.0f);
    /**
     * No setter: edit the returned ColorInfo in place.
     */
    private ColorInfo fill = new ColorInfo(0, null, new ArrayList<>(Arrays.asList("#00000000")), null, 0, 0, 0, 0, 0, 507, null);
    /**
     * Set from the decoration sheet's fillColorSwitch.
     */
    private boolean fillColor;
    private float opacity = 255.0f;
    /**
     * The decoration sheet's displayModeSwitch is checked only when this is exactly 1, so another
     * nonzero value shows as off.
     */
    private int displaymode;
    /**
     * The sheet tests bit 1 and bit 256 separately, so 257 targets both the background and the
     * logo, and 0 targets neither.
     */
    private int target = 1;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final Offset getOffset() {
        return this.offset;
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

    public final float getOpacity() {
        return this.opacity;
    }

    public final void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public final int getDisplaymode() {
        return this.displaymode;
    }

    public final void setDisplaymode(int displaymode) {
        this.displaymode = displaymode;
    }

    public final int getTarget() {
        return this.target;
    }

    public final void setTarget(int target) {
        this.target = target;
    }
}
