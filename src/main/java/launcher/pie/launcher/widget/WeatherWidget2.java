package launcher.pie.launcher.widget;

import android.content.Context;

import launcher.pie.launcher.CustomAppWidget;
import launcher.pie.launcher.R;

/** The launcher's own weather (second style) widget, 4 by 2 cells. */
public final class WeatherWidget2 extends CustomAppWidget {
    public WeatherWidget2(Context context) {
        super(context.getString(R.string.widget_weather_icon), 4, 2);
    }
}
