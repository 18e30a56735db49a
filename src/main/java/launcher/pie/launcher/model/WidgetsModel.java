/*
 * Holds the known widgets and looks one up by its provider's component name.
 */
package launcher.pie.launcher.model;

import android.content.ComponentName;

import java.util.ArrayList;

/**
 * The widgets the model knows of, found by their provider.
 */
public class WidgetsModel {
    public final ArrayList<WidgetItem> widgets = new ArrayList<>();

    /**
     * Linear scan under the object's lock; the first match wins, and null comes back when nothing
     * matches or providerName is null.
     */
    public synchronized WidgetItem getWidgetProviderInfoByProviderName(ComponentName providerName) {
        for (WidgetItem item : widgets) {
            if (item.widgetInfo.provider != null && item.widgetInfo.provider.equals(providerName)) {
                return item;
            }
        }
        return null;
    }
}
