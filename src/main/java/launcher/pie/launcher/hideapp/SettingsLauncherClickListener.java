/*
 * Dialog click handler that, whatever button index it receives, opens the launcher settings screen
 * through SettingsActivity.startLauncherSetting, passing owner's this$0 and Boolean.TRUE.
 */
package launcher.pie.launcher.hideapp;

import android.content.DialogInterface;

import launcher.pie.launcher.setting.SettingsActivity;

public final class SettingsLauncherClickListener implements DialogInterface.OnClickListener {

    public final HideAppsShowActivity$1 owner;

    public SettingsLauncherClickListener(
        final HideAppsShowActivity$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(
        final DialogInterface dialogInterface,
        final int i) {
        SettingsActivity.startLauncherSetting(owner.this$0, Boolean.TRUE);
    }
}
