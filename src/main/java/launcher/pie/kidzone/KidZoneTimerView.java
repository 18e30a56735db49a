package launcher.pie.kidzone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/** Shows the kid zone time left as minutes and seconds (hours first when there are any). */
public class KidZoneTimerView extends TextView {
    public KidZoneTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimes(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        setText(hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds % 60));
    }
}
