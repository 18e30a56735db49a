package unnamed;

import android.appwidget.AppWidgetManager;

/** Shared values of the compose widgets. */
public final class Constants {
    /** The widget id a compose widget view has until it is bound to a widget. */
    public static final int WIDGET_ID = AppWidgetManager.INVALID_APPWIDGET_ID;

    private Constants() {
    }
}
