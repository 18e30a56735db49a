package launcher.pie.launcher.model;

import launcher.pie.launcher.LauncherAppWidgetProviderInfo;

/**
 * One widget the model knows of: its provider info.
 */
public class WidgetItem {
    public final LauncherAppWidgetProviderInfo widgetInfo;

    public WidgetItem(LauncherAppWidgetProviderInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }
}
