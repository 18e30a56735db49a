package com.weather.widget;

/**
 * The place the weather is shown for; a non-empty city replaces the one the service reports.
 */
public class WeatherLocation {
    public String city;
    public String country;

    public WeatherLocation(String city, String country) {
        this.city = city;
        this.country = country;
    }
}
