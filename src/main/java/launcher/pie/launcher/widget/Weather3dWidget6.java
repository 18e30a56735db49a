package launcher.pie.launcher.widget;

import android.content.Context;

import launcher.pie.launcher.CustomAppWidget;
import launcher.pie.launcher.R;

/** The launcher's own 3D weather widget, 4 by 2 cells. */
public final class Weather3dWidget6 extends CustomAppWidget {
    public Weather3dWidget6(Context context) {
        super(context.getString(R.string.widget_weather_3d), 4, 2);
    }
}
