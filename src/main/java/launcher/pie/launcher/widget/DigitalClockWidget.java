package launcher.pie.launcher.widget;

import android.content.Context;

import launcher.pie.launcher.CustomAppWidget;
import launcher.pie.launcher.R;

/** The launcher's own digital clock widget, 4 by 2 cells. */
public final class DigitalClockWidget extends CustomAppWidget {
    public DigitalClockWidget(Context context) {
        super(context.getString(R.string.widget_digital_clock), 4, 2);
    }
}
