package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** The alert dialog an AlertDialogBuilder creates. */
public class AlertDialog2 extends AlertDialog {

    public AlertDialog2(Context context) {
        super(context);
    }
}
