/*
 * Mutable model of an icon background, kept from shrinking by @Keep: shape name, fill color, outer
 * and inner shadow, scale, offset, rotation and stroke. Getters return the held objects
 * themselves, so edit sheets that receive the fill, a shadow or the stroke change this background
 * in place.
 */
package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import unnamed.hd2;

@Keep
public final class Background {
    private String shape;
    private ColorInfo fill;
    private Shadow shadow;
    private Shadow innerShadow;
    private float size;
    private Offset offset;
    private float rotation;
    private Stroke stroke;

    /**
     * Defaults are shape "circle", size 1.0 (shown as 100 on the size seek bar), zero offset and
     * rotation left at 0. Every nested object is built here so editors can use it without a null
     * check.
     */
    public Background() {
        this.shape = "circle";
        this.size = 1.0f;
        this.offset = new Offset(0.0f, 0.0f);
        this.stroke = new Stroke(false, 0, 0.0f, null, 14, null);
        this.fill = new ColorInfo(0, null, hd2.j(new String[] { "#FFFFFFFF" }), null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 507, null);
        this.shadow = new Shadow(false, 0.0f, 0.0f, 0.0f, 230.0f, null, false, 110, null);
        // The inner shadow gets its own instance built with the same arguments, so enabling or
        // editing one shadow does not change the other.
        this.innerShadow = new Shadow(false, 0.0f, 0.0f, 0.0f, 230.0f, null, false, 110, null);
    }

    public final String getShape() {
        return this.shape;
    }

    public final void setShape(final String shape) {
        this.shape = shape;
    }

    public final ColorInfo getFill() {
        return this.fill;
    }

    public final void setFill(final ColorInfo fill) {
        this.fill = fill;
    }

    public final Shadow getShadow() {
        return this.shadow;
    }

    public final void setShadow(final Shadow shadow) {
        this.shadow = shadow;
    }

    public final Shadow getInnerShadow() {
        return this.innerShadow;
    }

    public final void setInnerShadow(final Shadow innerShadow) {
        this.innerShadow = innerShadow;
    }

    public final float getSize() {
        return this.size;
    }

    public final void setSize(final float size) {
        this.size = size;
    }

    public final Offset getOffset() {
        return this.offset;
    }

    public final void setOffset(final Offset offset) {
        this.offset = offset;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final void setRotation(final float rotation) {
        this.rotation = rotation;
    }

    public final Stroke getStroke() {
        return this.stroke;
    }

    public final void setStroke(final Stroke stroke) {
        this.stroke = stroke;
    }

    @Override
    public String toString() {
        return "Background(shape=" + this.shape + ", fill=" + this.fill + ", shadow=" + this.shadow + ", innerShadow=" + this.innerShadow + ")";
    }
}
