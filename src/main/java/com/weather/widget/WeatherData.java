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
}
