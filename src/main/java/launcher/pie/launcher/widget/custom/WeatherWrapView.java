/*
 * Wraps a digital clock in the base widget container. init creates the clock, sets the container's
 * colours to 0 and adds the clock so it fills the container. Wallpaper text colour changes are
 * then forwarded to the clock. Each container access in init is null-checked, so without a
 * container init still finishes and the clock exists but is not added to any view.
 */
package launcher.pie.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.weather.widget.LiuDigtalClock;

public final class WeatherWrapView extends OSBasicWidget {
    private final String TAG;

    private LiuDigtalClock weatherView;

    public WeatherWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TAG = "WeatherWrapView";
    }

    public WeatherWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final String getTAG() {
        return TAG;
    }

    @Override
    public String getTitle() {
        return "";
    }

    public final LiuDigtalClock getWeatherView() {
        return weatherView;
    }

    @Override
    public final void init() {
        super.init();
        OSWidgetContainer oSWidgetContainer = this.mWidgetContainer;
        if (oSWidgetContainer != null) {
            oSWidgetContainer.setStartColor(0);
        }
        OSWidgetContainer oSWidgetContainer2 = this.mWidgetContainer;
        if (oSWidgetContainer2 != null) {
            oSWidgetContainer2.setEndColor(0);
        }
        // The anonymous subclass overrides isSupportChangeTextColor to return true, for this clock
        // only.
        LiuDigtalClock object = new LiuDigtalClock(getContext()){
            @Override
            public final boolean isSupportChangeTextColor() {
                return true;
            }
        };
        this.weatherView = object;

        ViewGroup viewGroup = this.mWidgetContainer;
        if (viewGroup != null) {
            // Both -1 values are MATCH_PARENT, so the clock fills the container in width and
            // height.
            viewGroup.addView(object, new FrameLayout.LayoutParams(-1, -1));
        }
        this.alignText = false;
    }

    @Override
    public final void onWallpaperTextColorChanged(int i) {
        // Before init runs, weatherView is null and the colour change is ignored.
        LiuDigtalClock liuDigtalClock = this.weatherView;
        if (liuDigtalClock != null) {
            liuDigtalClock.updateTextColor(i);
        }
    }

    public final void setWeatherView(LiuDigtalClock liuDigtalClock) {
        this.weatherView = liuDigtalClock;
    }
}
