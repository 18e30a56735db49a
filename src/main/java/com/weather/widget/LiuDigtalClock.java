package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import unnamed.ClockClickListener;
import unnamed.DispatchReceiver;

/**
 * Digital clock widget: the time, and as the subclass chooses the date, an AM/PM marker and the
 * stored weather. It redraws at each minute while attached. Subclasses give the layout (a()) and
 * the three lines they show: b() the date, c() the weather, d() the AM/PM marker. While attached it
 * shows each new forecast that is stored, and when the user unlocks the phone hours after the last
 * one it asks for a new one (DispatchReceiver type 9).
 */
public class LiuDigtalClock extends FrameLayout {
    private TextView timeView, dateView, ampmView, weatherView;
    private boolean autoColor = true, darkColor, lightColor;
    private int textColor = Color.WHITE;
    /** The text colours for a dark and for a light wallpaper or face. */
    public final int mLightColor = Color.WHITE, mDarkColor = Color.BLACK;
    /** Shows the moving weather icon instead of the still one. */
    public boolean userLiveWeatherIcon;
    private WeatherData2 currentWeather;
    private final Runnable ticker = () -> updateTime(this);
    private final DispatchReceiver userPresentReceiver = new DispatchReceiver(9, this);
    private final SharedPreferences.OnSharedPreferenceChangeListener forecastListener = (prefs, key) -> {
        if (WidgetWeatherActivity.KEY_FORECAST.equals(key)) {
            showWeather();
        }
    };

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
        timeView.setOnClickListener(new ClockClickListener(this, 0));
        weatherView.setOnClickListener(new ClockClickListener(this, 1));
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
        getContext().registerReceiver(userPresentReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
        getPrefs(this).registerOnSharedPreferenceChangeListener(forecastListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(ticker);
        getContext().unregisterReceiver(userPresentReceiver);
        getPrefs(this).unregisterOnSharedPreferenceChangeListener(forecastListener);
    }

    /** Shows the stored forecast on the weather line, or a hint while there is none. */
    void showWeather() {
        WeatherInfo info = WidgetWeatherActivity.parseWeatherInfo(WidgetWeatherActivity.getWeatherData(getContext()), null);
        currentWeather = WidgetWeatherActivity.findWeather(WidgetWeatherActivity.parseWeather(getWeatherKey(this)), null);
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

    /** A tap on the clock opens the alarms; nothing happens on a device without a clock app. */
    public static void handleClick(LiuDigtalClock clock, android.view.View view) {
        Intent intent = getClockIntent(clock.getContext());
        if (intent != null) {
            clock.getContext().startActivity(intent);
        }
    }

    /** A tap on the weather line opens the weather screen. */
    public static void onSecondaryClick(LiuDigtalClock clock, android.view.View view) {
        clock.getContext().startActivity(new Intent(clock.getContext(), WidgetWeatherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The kind of weather shown now; null before a forecast with a known kind was shown. */
    public static WeatherData2 getCurrentWeather(LiuDigtalClock clock) {
        return clock.currentWeather;
    }

    /** The stored forecast the weather line is read from; null before the first. */
    public static String getWeatherKey(LiuDigtalClock clock) {
        return WidgetWeatherActivity.getWeatherData(clock.getContext());
    }

    /**
     * The wallpaper picture behind the clock (source is a view or a context), for its colours; null
     * when the wallpaper can't be read.
     */
    public static android.graphics.Bitmap getImageKey(Object source) {
        Context context = source instanceof View ? ((View) source).getContext() : (Context) source;
        try {
            android.graphics.drawable.Drawable wallpaper = android.app.WallpaperManager.getInstance(context).getDrawable();
            if (wallpaper == null) {
                return null;
            }
            if (wallpaper instanceof android.graphics.drawable.BitmapDrawable) {
                return ((android.graphics.drawable.BitmapDrawable) wallpaper).getBitmap();
            }
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(112, 112, android.graphics.Bitmap.Config.ARGB_8888);
            wallpaper.setBounds(0, 0, 112, 112);
            wallpaper.draw(new android.graphics.Canvas(bitmap));
            return bitmap;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The wallpaper's colours are read: a clock that follows the wallpaper takes the text colour that reads on it. */
    public static void onItemsReady(LiuDigtalClock clock, unnamed.ItemIndex[] palette) {
        if (clock.autoColor && palette[0] != null) {
            clock.updateTextColor(unnamed.ImageLoader.getInstance().isDark(palette[0]) ? clock.mDarkColor : clock.mLightColor);
        }
    }

    /** The text colour follows the wallpaper. */
    public static boolean followsWallpaper(LiuDigtalClock clock) {
        return clock.autoColor;
    }

    /** A light face: the text is dark. */
    public static boolean isLightFace(LiuDigtalClock clock) {
        return clock.darkColor;
    }

    /** A dark face: the text is light. */
    public static boolean isDarkFace(LiuDigtalClock clock) {
        return clock.lightColor;
    }

    /** Puts the weather icon before the weather line, in the text's colour; a moving icon starts moving. */
    public void updateImageColor(int iconRes) {
        android.graphics.drawable.Drawable icon = getContext().getDrawable(iconRes).mutate();
        icon.setTint(weatherView.getCurrentTextColor());
        weatherView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        if (icon instanceof android.graphics.drawable.Animatable) {
            ((android.graphics.drawable.Animatable) icon).start();
        }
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
