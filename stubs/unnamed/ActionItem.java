// Stand-in for an AndroidX Slice view internal (not served as a jar): a slice action.
package unnamed;

import android.app.PendingIntent;

import androidx.slice.SliceItem;

/** A slice row's action: performing it sends its action item. */
public final class ActionItem {
    public final SliceItem actionItem;

    public ActionItem(SliceItem actionItem) {
        this.actionItem = actionItem;
    }

    public void perform() {
        try {
            actionItem.fireAction(null, null);
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }
}
