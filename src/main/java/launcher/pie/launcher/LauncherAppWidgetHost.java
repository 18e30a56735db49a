package launcher.pie.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;

import launcher.pie.launcher.widget.WidgetsFullSheet;
import launcher.pie.launcher.widget.custom.OSBasicWidget;

/**
 * The home screen's app widget host: installed widgets show in LauncherAppWidgetHostViews, the
 * launcher's own widgets in their own views.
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

    /**
     * The view of a placed widget. The launcher's own widgets are their own host (the system knows
     * no such widget): the view of their kind, told the item's id, or an empty host view for a
     * provider the launcher has no view for. Installed ones go through the system as usual.
     */
    public View createView(Context context, int appWidgetId, LauncherAppWidgetProviderInfo appWidget, ItemInfo info) {
        if (appWidget.isCustomWidget) {
            View widget = WidgetsFullSheet.createWidgetView(context, appWidget.provider);
            if (widget instanceof OSBasicWidget) {
                ((OSBasicWidget) widget).setAppWidget((int) info.id);
            }
            if (widget != null) {
                return widget;
            }
            LauncherAppWidgetHostView view = onCreateView(appWidgetId, context);
            view.setAppWidget(0, appWidget);
            return view;
        }
        return createView(context, appWidgetId, appWidget);
    }

    public LauncherAppWidgetHostView onCreateView(int appWidgetId, Context context) {
        return new LauncherAppWidgetHostView(context);
    }

    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return onCreateView(appWidgetId, context);
    }
}
