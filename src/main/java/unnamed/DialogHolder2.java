package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The store screens' loading dialog.
 */
public class DialogHolder2 extends Dialog {
    public DialogHolder2(Context context) {
        super(context);
    }
}
