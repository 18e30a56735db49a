/*
 * Holds a widget's style values as public fields, with a factory for a default set and a copy
 * method. An instance from the constructor keeps every field at its Java default (null, 0 or 0L),
 * while defaults() fills most fields and sets lastModified to -1. clone() copies the object field
 * by field and gives the copy its own gradientStops array.
 */
package unnamed;

import java.util.ArrayList;

public final class WidgetStyle implements Cloneable {
    /**
     * This is 0 for a plain new instance and -1 for one built by defaults(), which tells the two
     * apart.
     */
    public long lastModified = 0L;
    public ColorSpec backgroundColor;
    public ColorSpec borderColor;
    public ColorSpec strokeColor;
    public ColorSpec highlightColor;
    public ColorSpec shadowColor;
    public int alignment;
    public ArgbColor fillPattern;
    public Integer fontWeight;
    public int fillMode;
    public int flexGrow;
    public int flexShrink;
    public int order;
    public Boolean visible;
    public SourceType transform;
    public String label;
    public String tag;
    public String pattern;
    public Boolean enabled;
    public Boolean clipped;
    public String format;
    public int depth;
    public String hint;
    public Float weight;
    public Float strokeWidth;
    public Dimension startOffset;
    public int maxLines;
    public int minLines;
    public Float letterSpacing;
    public Dimension[] gradientStops;
    public Dimension endOffset;
    public Float opacity;
    /**
     * clone() does not copy this list, so a copy and its original share it and changes to one show
     * in the other.
     */
    public ArrayList dashes;
    public Dimension dashArray;
    public Float rotation;
    public Float scale;
    public Float shadowRadius;
    public int repeatCount;
    public int zIndex;
    
    public WidgetStyle() {
    }
    
    /**
     * Returns a new instance on each call, so callers can change it without affecting later
     * defaults. Several reference fields, such as strokeColor, gradientStops, dashes, label and
     * shadowColor, are set to null explicitly, the same as on a plain new instance.
     */
    public static WidgetStyle defaults() {
        WidgetStyle defaultStyle = new WidgetStyle();
        defaultStyle.lastModified = -1L;
        // backgroundColor, fillPattern and highlightColor all point at the same ArgbColor.BLACK
        // object.
        defaultStyle.backgroundColor = ArgbColor.BLACK;
        defaultStyle.alignment = 1;
        defaultStyle.weight = 1f;
        defaultStyle.strokeColor = null;
        defaultStyle.strokeWidth = 1f;
        defaultStyle.startOffset = new Dimension(1.0f);
        defaultStyle.maxLines = 1;
        defaultStyle.minLines = 1;
        defaultStyle.letterSpacing = 4f;
        defaultStyle.gradientStops = null;
        defaultStyle.endOffset = new Dimension(0.0f);
        defaultStyle.opacity = 1f;
        defaultStyle.fillPattern = ArgbColor.BLACK;
        defaultStyle.dashes = null;
        defaultStyle.dashArray = new Dimension(12.0f, 7);
        defaultStyle.fontWeight = 400;
        defaultStyle.fillMode = 1;
        defaultStyle.flexGrow = 1;
        defaultStyle.flexShrink = 1;
        defaultStyle.order = 1;
        defaultStyle.visible = Boolean.TRUE;
        defaultStyle.transform = null;
        defaultStyle.label = null;
        defaultStyle.tag = null;
        defaultStyle.pattern = null;
        defaultStyle.enabled = Boolean.TRUE;
        defaultStyle.clipped = Boolean.TRUE;
        defaultStyle.highlightColor = ArgbColor.BLACK;
        defaultStyle.rotation = 1f;
        defaultStyle.format = null;
        defaultStyle.depth = 1;
        defaultStyle.hint = null;
        defaultStyle.borderColor = null;
        defaultStyle.scale = 1f;
        defaultStyle.shadowColor = null;
        defaultStyle.shadowRadius = 1f;
        defaultStyle.repeatCount = 1;
        defaultStyle.zIndex = 1;
        return defaultStyle;
    }
    
    @Override
    public final Object clone() throws CloneNotSupportedException {
        WidgetStyle copy = (WidgetStyle) super.clone();
        if (gradientStops != null) {
            copy.gradientStops = gradientStops.clone();
        }
        return copy;
    }
}
