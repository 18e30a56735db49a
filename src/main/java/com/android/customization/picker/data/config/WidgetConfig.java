package com.android.customization.picker.data.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/** One widget of a launcher layout config: its type and name, its cell, and where to fetch it. */
@Keep
public final class WidgetConfig {
    @SerializedName("widget_type")
    private String widgetType;
    @SerializedName("widget_name")
    private String widgetName;
    @SerializedName("cell_x")
    private int cellX;
    @SerializedName("cell_y")
    private int cellY;
    @SerializedName("download_url")
    private String downloadUrl;

    public String getWidgetType() {
        return widgetType;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
