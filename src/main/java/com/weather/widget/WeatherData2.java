package com.weather.widget;

import java.util.Locale;

/**
 * A forecast's kind of weather: condition is its index in the icon tables (0 clear, 1 cloudy,
 * 2 rain, 3 snow), getIconRes its still icon.
 */
public class WeatherData2 {
    public static final int CLEAR = 0;
    public static final int CLOUDY = 1;
    public static final int RAIN = 2;
    public static final int SNOW = 3;

    static final int[] ICONS = {R.drawable.weather_clear, R.drawable.weather_cloudy, R.drawable.weather_rain,
            R.drawable.weather_snow};

    public final int condition;

    public WeatherData2(int condition) {
        this.condition = condition;
    }

    public int getIconRes() {
        return ICONS[condition];
    }

    /** The kind a condition text names ("Light rain" is rain); null when it names none of them. */
    static WeatherData2 fromCondition(String text) {
        if (text == null) {
            return null;
        }
        String t = text.toLowerCase(Locale.ROOT);
        if (t.contains("snow") || t.contains("sleet")) {
            return new WeatherData2(SNOW);
        }
        if (t.contains("rain") || t.contains("shower") || t.contains("drizzle") || t.contains("storm")) {
            return new WeatherData2(RAIN);
        }
        if (t.contains("cloud") || t.contains("overcast") || t.contains("fog")) {
            return new WeatherData2(CLOUDY);
        }
        if (t.contains("sun") || t.contains("clear")) {
            return new WeatherData2(CLEAR);
        }
        return null;
    }
}
