package com.android.customization.picker.data.bean;

import androidx.annotation.Keep;

/** A widget a theme applies (from its "widget_cfgs"): type, name and where to download it. */
@Keep
public class WidgetApplyInfo {
    public String widgetType;
    public String widgetName;
    public String download_url;
}
