package com.weather.widget;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the weather service's answer, a JSON object such as
 * {"city":"Lisbon","country":"PT","temp":21,"high":24,"low":15,"condition":"Sunny"}.
 */
public final class WeatherParser {
    private WeatherParser() {
    }

    /** Null for a missing or malformed answer, or one without a city or temperature. */
    public static WeatherData parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            WeatherData data = new WeatherData();
            data.city = o.getString("city");
            data.country = o.optString("country", "");
            data.temperature = o.getInt("temp");
            data.high = o.optInt("high", data.temperature);
            data.low = o.optInt("low", data.temperature);
            data.condition = o.optString("condition", "");
            return data;
        } catch (JSONException e) {
            return null;
        }
    }
}
