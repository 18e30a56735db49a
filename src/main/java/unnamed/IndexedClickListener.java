package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Click handler of the 3D widgets; the index picks the action. 0: open the calendar app.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;

    public IndexedClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                v.getContext().startActivity(intent);
            } catch (RuntimeException e) {
                // no calendar app
            }
        }
    }
}
