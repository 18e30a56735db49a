package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

/**
 * A gloss over the whole icon: a light arc from the side that angle points to (degrees, 0 at the
 * top), reaching radius (-1 to 1: -1 covers the whole icon, 0 half of it) and of opacity 0-255
 * (0 draws none).
 */
@Keep
public final class Glossy {
    private float opacity;
    private float radius;
    private float angle;

    public final float getOpacity() {
        return this.opacity;
    }

    public final void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
    }
}
