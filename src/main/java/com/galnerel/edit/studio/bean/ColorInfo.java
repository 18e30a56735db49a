package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * A fill: type 0 solid, 1 linear, 2 radial, 3 sweep (the colour sheet's spinner positions), the
 * hex colours with one source each ("fixed" for a colour the user chose), the linear gradient's
 * start point (x, y), its angle, the radial radius, the offsets, and an opacity of 0-255.
 */
@Keep
public final class ColorInfo {
    public static final Companion Companion = new Companion();
    public static final String FIXED = "fixed";

    private int type;
    private List<String> colorSource;
    private List<String> hexCode;
    private float[] startPoints;
    private float angle;
    private float offsetX;
    private float offsetY;
    private float radius;
    private float opacity;

    /** All defaults; the constructor Gson uses for configs.json. */
    public ColorInfo() {
        this(0, null, null, null, 0, 0, 0, 0, 0, 511, null);
    }

    /** Bit i of defaults set: parameter i takes its default, as callers pass it. */
    public ColorInfo(int type, List<String> colorSource, List<String> hexCode, float[] startPoints, float angle,
            float offsetX, float offsetY, float radius, float opacity, int defaults, Object unused) {
        this.type = (defaults & 1) != 0 ? 0 : type;
        this.colorSource = (defaults & 2) != 0 ? new ArrayList<>() : colorSource;
        this.hexCode = (defaults & 4) != 0 ? new ArrayList<>() : hexCode;
        this.startPoints = (defaults & 8) != 0 ? new float[0] : startPoints;
        this.angle = (defaults & 16) != 0 ? 0.0f : angle;
        this.offsetX = (defaults & 32) != 0 ? 0.0f : offsetX;
        this.offsetY = (defaults & 64) != 0 ? 0.0f : offsetY;
        this.radius = (defaults & 128) != 0 ? 100.0f : radius;
        this.opacity = (defaults & 256) != 0 ? 255.0f : opacity;
    }

    public static final class Companion {
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final List<String> getColorSource() {
        return this.colorSource;
    }

    public final void setColorSource(List<String> colorSource) {
        this.colorSource = colorSource;
    }

    public final List<String> getHexCode() {
        return this.hexCode;
    }

    public final void setHexCode(List<String> hexCode) {
        this.hexCode = hexCode;
    }

    public final float[] getStartPoints() {
        return this.startPoints;
    }

    public final void setStartPoints(float[] startPoints) {
        this.startPoints = startPoints;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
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

    @Override
    public String toString() {
        return "ColorInfo(type=" + this.type + ", hexCode=" + this.hexCode + ", angle=" + this.angle + ")";
    }
}
