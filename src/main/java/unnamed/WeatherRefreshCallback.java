package unnamed;

import com.weather.widget.WidgetWeatherActivity;

/**
 * Reloads the stored forecast into the weather screen.
 */
public final class WeatherRefreshCallback {
    public final WidgetWeatherActivity activity;

    public WeatherRefreshCallback(WidgetWeatherActivity activity) {
        this.activity = activity;
    }
}
