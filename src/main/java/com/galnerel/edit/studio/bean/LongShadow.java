package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

/** A long shadow cast by the logo: direction in degrees, length in percent of the icon width, opacity 0-255. */
@Keep
public final class LongShadow {
    private boolean enabled;
    private float angle = 45.0f;
    private float radius = 50.0f;
    private float opacity = 80.0f;

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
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
}
