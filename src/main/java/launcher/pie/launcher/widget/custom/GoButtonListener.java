/*
 * Listener for the set-default-launcher dialog's go button, visible only within this package.
 */
package launcher.pie.launcher.widget.custom;

import launcher.pie.launcher.dialog.SetDefaultLauncherDialog$OnGoButtonOnclickListener;

class GoButtonListener implements SetDefaultLauncherDialog$OnGoButtonOnclickListener {
    // Always throws.
    @Override
    public final void onGoButtonClick() {
        throw null;
    }
}
