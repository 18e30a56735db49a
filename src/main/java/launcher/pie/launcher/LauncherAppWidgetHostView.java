package launcher.pie.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/**
 * The view of an app widget placed on the home screen.
 */
public class LauncherAppWidgetHostView extends AppWidgetHostView {

    public LauncherAppWidgetHostView(Context context) {
        super(context);
    }
}
