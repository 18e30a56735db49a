package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import launcher.pie.launcher.autotest.AutotestActivity;

/**
 * The manual trace's overlay question: kind 0 ("Go to settings") opens the page where the app is
 * allowed to draw over others (the waiting start runs when the autotest screen comes back with it);
 * kind 1 ("Don't show again") stops asking and starts the trace.
 */
public final class OverlayDialogListener implements DialogInterface.OnClickListener {
    public final AutotestActivity activity;
    public final int kind;

    public OverlayDialogListener(AutotestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            dialog.dismiss();
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        activity.getApplicationContext().getSharedPreferences("autotest_trace_overlay", 0).edit()
                .putBoolean("overlay_never_ask", true).apply();
        new DialogClickHandler(activity, 3).onClick(dialog, which);
    }
}
