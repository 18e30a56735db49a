package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

/** A layer's shift from the icon centre, as fractions of the icon width; dy points up. */
@Keep
public final class Offset {
    private float dx;
    private float dy;

    public Offset(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }

    public final float getDx() {
        return this.dx;
    }

    public final void setDx(float dx) {
        this.dx = dx;
    }

    public final float getDy() {
        return this.dy;
    }

    public final void setDy(float dy) {
        this.dy = dy;
    }
}
