package launcher.pie.launcher.widget;

import android.content.Context;

import launcher.pie.launcher.CustomAppWidget;
import launcher.pie.launcher.R;

/** The launcher's own weather (fourth style) widget, 4 by 2 cells. */
public final class WeatherWidget4 extends CustomAppWidget {
    public WeatherWidget4(Context context) {
        super(context.getString(R.string.widget_weather_card), 4, 2);
    }
}
