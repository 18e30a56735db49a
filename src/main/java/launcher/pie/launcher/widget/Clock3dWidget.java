package launcher.pie.launcher.widget;

import android.content.Context;

import launcher.pie.launcher.CustomAppWidget;
import launcher.pie.launcher.R;

/** The launcher's own 3D clock widget, 2 by 2 cells. */
public final class Clock3dWidget extends CustomAppWidget {
    public Clock3dWidget(Context context) {
        super(context.getString(R.string.widget_clock_3d), 2, 2);
    }
}
