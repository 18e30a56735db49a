package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The weather screen the clock widgets open: the stored forecast for the chosen place, refreshed
 * from the weather service whose address the "weather_service_url" setting holds.
 */
public class WidgetWeatherActivity extends Activity {
    public static final String PREFS = "weather";
    public static final String KEY_FORECAST = "last_weather_forecast";
    public static final String KEY_TIME = "time_stamp";
    public static final String KEY_URL = "weather_service_url";
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public SharedPreferences preferences;
    /** Pending preference changes (the temperature unit), written when the screen pauses. */
    public SharedPreferences.Editor editor;
    /** Temperature unit, "C" or "F". */
    public String unit;
    public WeatherLocation location;
    public View statusView;
    public View clickableView;
    private TextView cityView, temperatureView, conditionView, highLowView;

    /** Message 105 carries a parsed forecast, or null when none could be read. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 105) {
                show((WeatherData) msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_weather);
        preferences = getSharedPreferences(PREFS, MODE_PRIVATE);
        editor = preferences.edit();
        unit = preferences.getString("unit", "C");
        location = new WeatherLocation(preferences.getString("weather_city", ""), preferences.getString("weather_country", ""));
        cityView = findViewById(R.id.weather_city);
        temperatureView = findViewById(R.id.weather_temperature);
        conditionView = findViewById(R.id.weather_condition);
        highLowView = findViewById(R.id.weather_high_low);
        statusView = findViewById(R.id.weather_status);
        clickableView = findViewById(R.id.weather_refresh);
        clickableView.setOnClickListener(v -> refresh());
        show(withLocation(WeatherParser.parse(getWeatherData(this)), location));
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        editor.apply();
    }

    /** Fetches the forecast again off the main thread and shows it. */
    public void refresh() {
        statusView.setVisibility(View.VISIBLE);
        Context app = getApplicationContext();
        EXECUTOR.execute(() -> {
            fetch(app);
            Message.obtain(handler, 105, withLocation(WeatherParser.parse(getWeatherData(app)), location)).sendToTarget();
        });
    }

    void show(WeatherData data) {
        statusView.setVisibility(View.INVISIBLE);
        if (data == null) {
            cityView.setText(R.string.weather_no_data);
            return;
        }
        WeatherInfo info = new WeatherInfo(data);
        cityView.setText(info.city);
        temperatureView.setText(info.temperature);
        conditionView.setText(info.condition);
        highLowView.setText(info.highLow);
    }

    static WeatherData withLocation(WeatherData data, WeatherLocation location) {
        if (data != null && location != null && !TextUtils.isEmpty(location.city)) {
            data.city = location.city;
            data.country = location.country;
        }
        return data;
    }

    /** The last forecast the service sent, as stored; null before the first. */
    public static String getWeatherData(Context context) {
        return context.getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_FORECAST, null);
    }

    /** The forecast a stored answer holds; null when there is none. */
    public static WeatherData parseWeather(String data) {
        return WeatherParser.parse(data);
    }

    /** The kind of weather of the forecast (for the place, when one is given); null without one. */
    public static WeatherData2 findWeather(WeatherData data, WeatherLocation location) {
        WeatherData weather = withLocation(data, location);
        return weather == null ? null : WeatherData2.fromCondition(weather.condition);
    }

    public static WeatherInfo parseWeatherInfo(String data, WeatherLocation location) {
        WeatherData weather = withLocation(WeatherParser.parse(data), location);
        return weather == null ? null : new WeatherInfo(weather);
    }

    /**
     * Blocking: asks the weather service for the forecast and stores a readable answer with the
     * time it came. Without a service address, or on failure, the stored forecast stays.
     */
    static boolean fetch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, MODE_PRIVATE);
        String url = prefs.getString(KEY_URL, context.getString(R.string.weather_service_url));
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String body = response.body() == null ? null : response.body().string();
            if (!response.isSuccessful() || WeatherParser.parse(body) == null) {
                return false;
            }
            prefs.edit().putString(KEY_FORECAST, body).putLong(KEY_TIME, System.currentTimeMillis()).apply();
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}
