/*
 * Builds a widget view that sets the base container's start and end colours to 0 and inflates the
 * weather layout into that container, not into the view itself. The weather_container view it
 * finds is cast to the clock type and kept in a field. The getter for that field throws while it
 * is still null.
 */
package launcher.pie.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.weather.widget.CustomInspectLiuDigitalClock;

import launcher.pie.launcher.R;

import unnamed.RuntimeChecks;

public final class Weather3dWidgetView extends OSBasicWidget {
    public CustomInspectLiuDigitalClock weatherContainer;
    public Weather3dWidgetView(Context context, AttributeSet attrs) {
        super(context, null);
    }

    @Override
    public String getTitle() {
        return "";
    }

    public final CustomInspectLiuDigitalClock getWeatherContainer() {
        CustomInspectLiuDigitalClock customInspectLiuDigitalClock = this.weatherContainer;
        if (customInspectLiuDigitalClock != null) {
            return customInspectLiuDigitalClock;
        }
        RuntimeChecks.throwUninitializedProperty("weatherContainer");
        throw null;
    }

    @Override
    public final void init() {
        super.init();
        OSWidgetContainer oSWidgetContainer = this.mWidgetContainer;
        oSWidgetContainer.setStartColor(0);
        OSWidgetContainer oSWidgetContainer2 = this.mWidgetContainer;
        oSWidgetContainer2.setEndColor(0);

        // Because the layout is attached to mWidgetContainer, the findViewById below searches only
        // that container's subtree. A view of another type under that id makes the cast throw
        // ClassCastException.
        LayoutInflater.from(getContext()).inflate(R.layout.weather_3d_widget_layout, this.mWidgetContainer, true);
        View weatherContainer = this.mWidgetContainer.findViewById(R.id.weather_container);
        setWeatherContainer((CustomInspectLiuDigitalClock) weatherContainer);
    }

    public final void setWeatherContainer(CustomInspectLiuDigitalClock customInspectLiuDigitalClock) {
        this.weatherContainer = customInspectLiuDigitalClock;
    }
}
