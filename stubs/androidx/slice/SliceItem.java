// Stand-in for androidx.slice.SliceItem (AndroidX Slice, not served as a jar): one item of a slice; an action
// item carries the PendingIntent its tap sends.
package androidx.slice;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class SliceItem {
    private final PendingIntent action;

    public SliceItem(PendingIntent action) {
        this.action = action;
    }

    /** Sends the item's action, with fill-in extras when given. */
    public void fireAction(Context context, Intent fillIn) throws PendingIntent.CanceledException {
        if (action == null) {
            return;
        }
        if (context == null) {
            action.send();
        } else {
            action.send(context, 0, fillIn);
        }
    }
}
