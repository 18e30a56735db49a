// Stand-in for an AndroidX Slice view internal (not served as a jar): a slice's row view.
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/** One row of a slice; while its action is pending the row is disabled. */
public class SliceRowView extends LinearLayout {
    public ActionItem rowAction;
    public boolean actionPending;

    public SliceRowView(Context context) {
        super(context);
    }

    /** Redraws the row for its state. */
    public void updateViews() {
        setEnabled(!actionPending);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(!actionPending);
        }
    }
}
