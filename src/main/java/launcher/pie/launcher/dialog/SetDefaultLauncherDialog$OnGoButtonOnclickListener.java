package launcher.pie.launcher.dialog;

/**
 * Callback for the set-default-launcher dialog's go button, called on each tap.
 */
public interface SetDefaultLauncherDialog$OnGoButtonOnclickListener {
    void onGoButtonClick();
}
