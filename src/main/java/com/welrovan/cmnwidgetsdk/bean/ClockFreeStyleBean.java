/*
 * Describes one clock style as mutable fields with getters and setters: name, preview and download
 * fields, a layer array, a grid span and a font. The no-arg constructor sets every String to "",
 * the layer array to an empty array, the span to 2x2 and the version to sLastVersion, so a fresh
 * instance has no null fields. Each setter that takes an object calls getClass() on its argument
 * first, which throws NullPointerException on null and keeps those fields non-null. The fragment
 * code requests lists of this type through a Gson TypeToken.
 */
package com.welrovan.cmnwidgetsdk.bean;

import androidx.annotation.Keep;

import unnamed.BeanCompanion;

@Keep
public final class ClockFreeStyleBean {

    public static final BeanCompanion Companion = new BeanCompanion();
    /**
     * Newly built instances start at this version, 1.
     */
    public static final int sLastVersion = 1;

    private int version;
    private String name;
    private String preview_name;
    /**
     * previewId is not set in the constructor, so it starts at the int default of 0.
     */
    private int previewId;
    private String preivewUrl;
    private String download_url;
    private ClockFreeStyleLayerBean[] layer;
    private int span_x;
    private int span_y;
    private String font;
    private String internalType;

    public ClockFreeStyleBean() {
        this.version = sLastVersion;
        this.name = "";
        this.preview_name = "";
        this.preivewUrl = "";
        this.download_url = "";
        // An empty array rather than null lets callers loop over getLayer() without a null check.
        this.layer = new ClockFreeStyleLayerBean[0];
        // The default span is 2 by 2.
        this.span_x = 2;
        this.span_y = 2;
        this.font = "";
        this.internalType = "";
    }

    public final int getVersion() {
        return version;
    }

    public final void setVersion(final int i) {
        this.version = i;
    }

    public final String getName() {
        return name;
    }

    public final void setName(final String str) {
        // getClass() here serves only as a null check: a null argument throws before the field is
        // changed.
        str.getClass();
        this.name = str;
    }

    public final String getPreview_name() {
        return preview_name;
    }

    public final void setPreview_name(final String str) {
        str.getClass();
        this.preview_name = str;
    }

    public final int getPreviewId() {
        return previewId;
    }

    public final void setPreviewId(final int i) {
        this.previewId = i;
    }

    public final String getPreivewUrl() {
        return preivewUrl;
    }

    public final void setPreivewUrl(final String str) {
        str.getClass();
        this.preivewUrl = str;
    }

    public final String getDownload_url() {
        return download_url;
    }

    public final void setDownload_url(final String str) {
        str.getClass();
        this.download_url = str;
    }

    /**
     * Returns the stored array itself, so writes to its elements change this bean.
     */
    public final ClockFreeStyleLayerBean[] getLayer() {
        return layer;
    }

    /**
     * Keeps the caller's array reference, not a copy of it.
     */
    public final void setLayer(final ClockFreeStyleLayerBean[] layers) {
        layers.getClass();
        this.layer = layers;
    }

    public final int getSpan_x() {
        return span_x;
    }

    public final void setSpan_x(final int i) {
        this.span_x = i;
    }

    public final int getSpan_y() {
        return span_y;
    }

    public final void setSpan_y(final int i) {
        this.span_y = i;
    }

    public final String getFont() {
        return font;
    }

    public final void setFont(final String str) {
        str.getClass();
        this.font = str;
    }

    public final String getInternalType() {
        return internalType;
    }

    public final void setInternalType(final String str) {
        str.getClass();
        this.internalType = str;
    }
}
