/*
 * Widget showing how many days remain in the current year. The count is computed once, when init
 * runs, and placed in a text view whose parent gets a click listener.
 */
package launcher.pie.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import launcher.pie.launcher.R;

import unnamed.IndexedClickListener;

public final class CalendarRemain3dWidgetView extends OSBasicWidget {

    public CalendarRemain3dWidgetView(Context context, AttributeSet attrs) {
        super(context, null);
    }

    @Override
    public final void init() {
        super.init();
        OSWidgetContainer widgetContainer = this.mWidgetContainer;
        // Color 0 makes both ends of the container gradient fully transparent.
        widgetContainer.setStartColor(0);
        widgetContainer = this.mWidgetContainer;
        widgetContainer.setEndColor(0);
        LayoutInflater.from(this.getContext()).inflate(R.layout.calendar_remain_3d_widget_layout, this, true);
        TextView yearRemain = (TextView) this.findViewById(R.id.year_remain);

        // Calendar fields 6 and 1 are DAY_OF_YEAR and YEAR. For 2024, a leap year, day 60 gives
        // the text 306, and on the last day of any year it becomes 0.
        int dayOfYear = Calendar.getInstance().get(6);
        int currentYear = Calendar.getInstance().get(1);

        // Days left in the current year
        String remainingDays = String.valueOf((currentYear %4 == 0 && currentYear %100 != 0) || currentYear %400 == 0 ? 366 - dayOfYear : 365 - dayOfYear);
        yearRemain.setText(remainingDays);
        View parente = (View) yearRemain.getParent();
        IndexedClickListener callback = new IndexedClickListener(0);
        parente.setOnClickListener(callback);
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public String getTitle() {
        return "";
    }

}
