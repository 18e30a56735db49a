/*
 * Widget host view subclass that only forwards its Context to LauncherAppWidgetHostView; the
 * preview host creates it with the renderer as context.
 */
package launcher.pie.launcher.graphics;

import android.content.Context;

import launcher.pie.launcher.LauncherAppWidgetHostView;

final class LauncherPreviewRenderer$LauncherPreviewAppWidgetHostView extends LauncherAppWidgetHostView {
    public LauncherPreviewRenderer$LauncherPreviewAppWidgetHostView(Context context) {
            super(context);
            }
}
