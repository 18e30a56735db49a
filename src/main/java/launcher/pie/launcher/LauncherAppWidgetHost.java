package launcher.pie.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import launcher.pie.launcher.widget.WidgetsFullSheet;
import launcher.pie.launcher.widget.custom.OSBasicWidget;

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

    /**
     * The view of a placed widget: the launcher's own widgets get a host view that no app binds
     * (the system knows no such widget) holding the view of their kind, told the item's id;
     * installed ones go through the system as usual.
     */
    public AppWidgetHostView createView(Context context, int appWidgetId,
            LauncherAppWidgetProviderInfo appWidget, ItemInfo info) {
        if (appWidget.isCustomWidget) {
            LauncherAppWidgetHostView view = onCreateView(appWidgetId, context);
            view.setAppWidget(0, appWidget);
            View widget = WidgetsFullSheet.createWidgetView(context, appWidget.provider);
            if (widget instanceof OSBasicWidget) {
                ((OSBasicWidget) widget).setAppWidget((int) info.id);
            }
            if (widget != null) {
                view.addView(widget, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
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
