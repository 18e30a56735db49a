package com.weather.widget;

/**
 * A forecast made ready for display: each line is the text a weather view shows.
 */
public class WeatherInfo {
    public final String city;
    public final String temperature;
    public final String condition;
    public final String highLow;

    public WeatherInfo(WeatherData data) {
        this.city = data.country == null || data.country.isEmpty() ? data.city : data.city + ", " + data.country;
        this.temperature = data.temperature + "°";
        this.condition = data.condition;
        this.highLow = "H:" + data.high + "° L:" + data.low + "°";
    }
}
