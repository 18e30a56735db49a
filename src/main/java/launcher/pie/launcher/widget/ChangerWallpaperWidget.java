package launcher.pie.launcher.widget;

import android.content.Context;

import launcher.pie.launcher.CustomAppWidget;
import launcher.pie.launcher.R;

/** The launcher's own wallpaper changer widget, 1 by 1 cells. */
public final class ChangerWallpaperWidget extends CustomAppWidget {
    public ChangerWallpaperWidget(Context context) {
        super(context.getString(R.string.widget_changer_wallpaper), 1, 1);
    }
}
