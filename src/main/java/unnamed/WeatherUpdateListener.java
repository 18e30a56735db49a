/*
 * Callback handed a WeatherData2 through its single method, onUpdated.
 */
package unnamed;

import com.weather.widget.WeatherData2;

public interface WeatherUpdateListener {
    void onUpdated(WeatherData2 weather);
}
