/*
 * Callback the storage permission dialog calls when OK is tapped.
 */
package launcher.pie.launcher.dialog;

public interface StoragePermissionDialog$OnOkButtonOnclickListener {
    void onOkButtonClick();
}
