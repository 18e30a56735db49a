package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A plain dialog whose close control dismisses it (ClickDispatcher 10). */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
