package launcher.pie.launcher.widget;

import android.content.Context;

import launcher.pie.launcher.CustomAppWidget;
import launcher.pie.launcher.R;

/** The launcher's own adaptive weather widget, 4 by 2 cells. */
public final class WeatherAdaptiveWidget6 extends CustomAppWidget {
    public WeatherAdaptiveWidget6(Context context) {
        super(context.getString(R.string.widget_weather_adaptive), 4, 2);
    }
}
