package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What each custom widget on the home screen shows, kept per widget id: the video a video widget
 * plays, the type a compose widget draws.
 */
public final class WidgetPreviewHelper {
    private static final String PREFS = "custom_widget_preview";

    private WidgetPreviewHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveWidgetName(Context context, int widgetId, String name) {
        prefs(context).edit().putString("name_" + widgetId, name).apply();
    }

    /** Empty while none is saved for the widget. */
    public static String getWidgetName(int widgetId, Context context) {
        return prefs(context).getString("name_" + widgetId, "");
    }

    public static void saveWidgetType(Context context, int widgetId, String type) {
        prefs(context).edit().putString("type_" + widgetId, type).apply();
    }

    /** Empty while none is saved for the widget. */
    public static String loadWidgetType(int widgetId, Context context) {
        return prefs(context).getString("type_" + widgetId, "");
    }
}
