/*
 * Widget host used by the preview: both onCreateView overloads ignore the widget id, context and
 * provider info and create a LauncherPreviewRenderer$LauncherPreviewAppWidgetHostView, with the
 * three-argument overload forwarding to the two-argument one.
 */
package launcher.pie.launcher.graphics;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import launcher.pie.launcher.LauncherAppWidgetHost;
import launcher.pie.launcher.LauncherAppWidgetHostView;

final class LauncherPreviewRenderer$LauncherPreviewAppWidgetHost extends LauncherAppWidgetHost {
    final LauncherPreviewRenderer renderer;


    public LauncherPreviewRenderer$LauncherPreviewAppWidgetHost(LauncherPreviewRenderer renderer, LauncherPreviewRenderer$PreviewContext context) {
            super(context);

            this.renderer = renderer;
            }

    @Override
    public final LauncherAppWidgetHostView onCreateView(int appWidgetId, Context context) {
            // The stored renderer is a ContextWrapper, so it serves as the new view's Context in
            // place of the one passed in.
            return new LauncherPreviewRenderer$LauncherPreviewAppWidgetHostView(this.renderer);
            }

    @Override
    public final AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
            return onCreateView(appWidgetId, context);
            }
}
