package launcher.pie.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * The home screen's app widget host: the views it makes are LauncherAppWidgetHostViews.
 */
public class LauncherAppWidgetHost extends AppWidgetHost {
    public static final int APPWIDGET_HOST_ID = 1024;

    public LauncherAppWidgetHost(Context context) {
        super(context, APPWIDGET_HOST_ID);
    }

    /** Called when the installed widget providers change: the host rebinds its widgets. */
    public static void onProvidersChanged(LauncherAppWidgetHost host) {
        host.onProvidersChanged();
    }

    public LauncherAppWidgetHostView onCreateView(int appWidgetId, Context context) {
        return new LauncherAppWidgetHostView(context);
    }

    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return onCreateView(appWidgetId, context);
    }
}
