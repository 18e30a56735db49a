package com.weather.widget;

/**
 * One forecast as the weather service sends it, in whole degrees.
 */
public class WeatherData {
    public String city;
    public String country;
    public String condition;
    public int temperature;
    public int high;
    public int low;

    /** The moving icons of the kinds of weather, by WeatherData2.condition. */
    public static int[] getLiveWeatherForForecast() {
        return new int[] {R.drawable.weather_live_clear, R.drawable.weather_live_cloudy, R.drawable.weather_live_rain,
                R.drawable.weather_live_snow};
    }
}
