package launcher.pie.launcher.widget;

import android.content.Context;

import launcher.pie.launcher.CustomAppWidget;
import launcher.pie.launcher.R;

/** The launcher's own weather (third style) widget, 4 by 2 cells. */
public final class WeatherWidget3 extends CustomAppWidget {
    public WeatherWidget3(Context context) {
        super(context.getString(R.string.widget_weather_battery), 4, 2);
    }
}
