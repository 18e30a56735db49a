package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

/**
 * A blurred copy of the logo drawn under it: shifted by offsetX/offsetY percent of the icon
 * width, turned by angle degrees and scaled by size.
 */
@Keep
public final class Blur {
    private boolean enabled;
    private float offsetX;
    private float offsetY;
    private float angle;
    private float size = 1.0f;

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

    public final float getAngle() {
        return this.angle;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
    }

    public final float getSize() {
        return this.size;
    }

    public final void setSize(float size) {
        this.size = size;
    }
}
