package unnamed;

import android.widget.CheckedTextView;

import com.weather.widget.WidgetWeatherActivity;

/** The weather screen's temperature unit switch (checked: Celsius); its click is ClickDispatcher 24. */
public final class UnitSwitchHolder {
    public final WidgetWeatherActivity activity;
    public final CheckedTextView unitCheckBox;

    public UnitSwitchHolder(WidgetWeatherActivity activity, CheckedTextView unitCheckBox) {
        this.activity = activity;
        this.unitCheckBox = unitCheckBox;
    }
}
