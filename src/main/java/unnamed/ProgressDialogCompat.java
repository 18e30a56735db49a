package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/** The platform progress dialog with the style the caller picked (dialogStyle, -1: the theme's own). */
public class ProgressDialogCompat extends ProgressDialog {
    public int dialogStyle;

    public ProgressDialogCompat(Context context, int theme) {
        super(context, theme);
    }
}
