/*
 * Builds a home-screen widget view that inflates the today layout directly into itself, sets the
 * base container's start and end colours to 0 and makes the inner today container clickable. init
 * runs this setup after the base class's own init. The getters for the two view fields throw
 * instead of returning null, so callers may use them only after those fields have been assigned.
 */
package launcher.pie.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextClock;

import launcher.pie.launcher.R;

import unnamed.ActionClickListener;
import unnamed.AppLogger;
import unnamed.Logger3;
import unnamed.RuntimeChecks;

public final class Today3dWidgetView extends OSBasicWidget {
    public static final int DEFAULT_COLOR = 0;
    public TextClock textClock;
    public View todayContainer;
    /**
     * The attrs argument is not passed on, because the base constructor always receives null here.
     */
    public Today3dWidgetView(Context context, AttributeSet attrs) {
        super(context, null);
    }

    /**
     * Returns the clock once setTextClock has stored one. Until then, the RuntimeChecks call
     * reports the missing property, and throw null makes sure the method never returns normally.
     */
    public final TextClock getTextClock() {
        TextClock textClock = this.textClock;
        if (textClock != null) {
            return textClock;
        }
        RuntimeChecks.throwUninitializedProperty("textClock");
        throw null;
    }

    @Override
    public String getTitle() {
        return "";
    }


    public final View getTodayContainer() {
        View view = this.todayContainer;
        if (view != null) {
            return view;
        }
        RuntimeChecks.throwUninitializedProperty("todayContainer");
        throw null;
    }

    @Override
    public final void init() {
        super.init();
        try {
            OSWidgetContainer oSWidgetContainer = this.mWidgetContainer;
            oSWidgetContainer.setStartColor(0);
            OSWidgetContainer oSWidgetContainer3 = this.mWidgetContainer;
            oSWidgetContainer3.setEndColor(0);
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.today_3d_widget_layout, this, true);
            View findViewById = inflate.findViewById(R.id.today_container);
            setTodayContainer(findViewById);
            getTodayContainer().setOnClickListener(new ActionClickListener(20, this));
        } catch (Exception e) {
            // Logs under the base class's tag and then rethrows, so a failed inflation still
            // reaches the caller.
            AppLogger.instance.tag("OSBasicWidget");
            Logger3.log();
            throw e;
        }
    }

    public final void setTextClock(TextClock textClock) {
        this.textClock = textClock;
    }

    public final void setTodayContainer(View view) {
        this.todayContainer = view;
    }
}
