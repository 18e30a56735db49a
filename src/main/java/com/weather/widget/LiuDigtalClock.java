package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.AlarmClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Digital clock widget: the time, and as the subclass chooses the date, an AM/PM marker and the
 * stored weather. It redraws at each minute while attached. Subclasses give the layout (a()) and
 * the three lines they show: b() the date, c() the weather, d() the AM/PM marker.
 */
public class LiuDigtalClock extends FrameLayout {
    private TextView timeView, dateView, ampmView, weatherView;
    private boolean autoColor = true, darkColor, lightColor;
    private int textColor = Color.WHITE;
    private final Runnable ticker = () -> updateTime(this);

    public LiuDigtalClock(Context context) {
        this(context, null);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(a(), this, true);
        timeView = findViewById(R.id.clock_time);
        dateView = findViewById(R.id.clock_date);
        ampmView = findViewById(R.id.clock_ampm);
        weatherView = findViewById(R.id.clock_weather);
        dateView.setVisibility(b() ? VISIBLE : GONE);
        weatherView.setVisibility(c() ? VISIBLE : GONE);
        ampmView.setVisibility(d() ? VISIBLE : GONE);
        updateTime(this);
        showWeather();
    }

    protected int a() {
        return R.layout.liu_digital_clock;
    }

    protected boolean b() {
        return true;
    }

    protected boolean c() {
        return true;
    }

    protected boolean d() {
        return false;
    }

    public boolean isSupportChangeTextColor() {
        return false;
    }

    /** Shows the current time and date, and schedules the next update at the next minute. */
    public static void updateTime(LiuDigtalClock clock) {
        Date now = new Date();
        boolean is24 = android.text.format.DateFormat.is24HourFormat(clock.getContext());
        clock.timeView.setText(new SimpleDateFormat(is24 ? "HH:mm" : "h:mm", Locale.getDefault()).format(now));
        clock.ampmView.setText(new SimpleDateFormat("a", Locale.getDefault()).format(now));
        clock.dateView.setText(new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(now));
        clock.removeCallbacks(clock.ticker);
        if (clock.isAttachedToWindow()) {
            clock.postDelayed(clock.ticker, 60000 - now.getTime() % 60000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateTime(this);
        showWeather();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(ticker);
    }

    /** Shows the stored forecast on the weather line, or a hint while there is none. */
    void showWeather() {
        WeatherInfo info = WidgetWeatherActivity.parseWeatherInfo(WidgetWeatherActivity.getWeatherData(getContext()), null);
        if (info == null) {
            weatherView.setText(R.string.weather_no_data);
        } else {
            weatherView.setText(info.temperature + " " + info.condition + " · " + info.city);
        }
    }

    public static SharedPreferences getPrefs(LiuDigtalClock clock) {
        return clock.getContext().getSharedPreferences(WidgetWeatherActivity.PREFS, Context.MODE_PRIVATE);
    }

    /** Fetches the forecast from the weather service off the main thread, then shows it. */
    public static void automaticUpdateWeather(Context context, LiuDigtalClock clock) {
        Context app = context.getApplicationContext();
        WidgetWeatherActivity.EXECUTOR.execute(() -> {
            if (WidgetWeatherActivity.fetch(app)) {
                new Handler(Looper.getMainLooper()).post(clock::showWeather);
            }
        });
    }

    /** The clock app's alarm screen, or null on a device without one. */
    public static Intent getClockIntent(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        PackageManager pm = context.getPackageManager();
        return intent.resolveActivity(pm) == null ? null : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void setAutoColor(LiuDigtalClock clock, boolean auto) {
        clock.autoColor = auto;
    }

    public static void setDarkColor(LiuDigtalClock clock, boolean dark) {
        clock.darkColor = dark;
    }

    public static void setLightColor(LiuDigtalClock clock, boolean light) {
        clock.lightColor = light;
    }

    /** Follows the wallpaper's text colour when supported. */
    public void updateTextColor(int color) {
        if (isSupportChangeTextColor()) {
            textColor = color;
            onWallpaperChange();
        }
    }

    /** Applies the colour mode: dark and light faces are fixed, auto follows the wallpaper. */
    public void onWallpaperChange() {
        int color = autoColor ? textColor : darkColor ? Color.BLACK : lightColor ? Color.WHITE : textColor;
        for (TextView v : new TextView[]{timeView, dateView, ampmView, weatherView}) {
            v.setTextColor(color);
        }
    }
}
