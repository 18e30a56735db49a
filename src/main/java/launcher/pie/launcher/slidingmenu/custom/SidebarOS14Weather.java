package launcher.pie.launcher.slidingmenu.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weather.widget.WeatherInfo;

import launcher.pie.launcher.R;

/**
 * The sidebar's weather card: place, temperature, condition and the day's range.
 */
public class SidebarOS14Weather extends FrameLayout {
    /** The text size, in sp, that the sidebar's other cards take from this card's lines. */
    public static float maxSideBarTextSize;

    private final TextView cityView, temperatureView, conditionView, highLowView;

    public SidebarOS14Weather(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.sidebar_os14_weather, this, true);
        cityView = findViewById(R.id.weather_city);
        temperatureView = findViewById(R.id.weather_temperature);
        conditionView = findViewById(R.id.weather_condition);
        highLowView = findViewById(R.id.weather_high_low);
        maxSideBarTextSize = cityView.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
    }

    /** Shows info, or the no-data hint when it is null. */
    public void updateWeather(WeatherInfo info) {
        if (info == null) {
            cityView.setText(R.string.weather_no_data);
            temperatureView.setText("");
            conditionView.setText("");
            highLowView.setText("");
            return;
        }
        cityView.setText(info.city);
        temperatureView.setText(info.temperature);
        conditionView.setText(info.condition);
        highLowView.setText(info.highLow);
    }
}
