package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A free-style widget on the home screen, bound to its widget id. The widget-create broadcast for
 * its id (WidgetBroadcastReceiver type 6) binds it again.
 */
public class FreeStyleWidget extends FrameLayout {
    public int widgetId;

    public FreeStyleWidget(Context context) {
        super(context);
    }

    /** Binds the view to the widget id and redraws it. */
    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
        invalidate();
    }
}
