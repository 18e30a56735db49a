package launcher.pie.launcher.hideapp;

import android.app.AlertDialog;
import android.view.View;

import launcher.pie.launcher.R;

/**
 * The hidden-apps screen's settings button: its dialog's button opens the launcher settings
 * through the unlock pattern (SettingsLauncherClickListener).
 */
final class HideAppsShowActivity$1 implements View.OnClickListener {
    final HideAppsShowActivity this$0;

    HideAppsShowActivity$1(HideAppsShowActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(this$0)
                .setMessage(R.string.hide_apps_settings_message)
                .setPositiveButton(R.string.settings_title, new SettingsLauncherClickListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
