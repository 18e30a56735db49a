package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * A dialog button's action. Kind 1, the "got it" of the draw-over-apps request, opens the system
 * page where the user allows this app to draw over other apps.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final int kind;

    public DialogClickListener2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 1) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        }
    }
}
