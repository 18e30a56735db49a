package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * The set-default-launcher dialog's button (kind 0): closes the dialog and opens the system's
 * choice of home app (the app's settings page where that screen is missing).
 */
public final class SetDefaultClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final Activity activity;
    public final MaterialAlertDialogBuilder builder;
    public final int kind;

    public SetDefaultClickListener(Context context, Activity activity, MaterialAlertDialogBuilder builder, int kind) {
        this.context = context;
        this.activity = activity;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            activity.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.parse("package:" + context.getPackageName())));
        }
    }
}
