/*
 * Dialog with the permission-tip style whose OK view forwards taps to a listener. onCreate
 * inflates the layout and wires the OK view to handleOkClick, which calls the listener set through
 * setGoButtonOnclickListener. The listener is read at tap time, so it can be set before or after
 * the dialog is shown; with none set, a tap does nothing.
 */
package launcher.pie.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import launcher.pie.launcher.R;

public final class StoragePermissionDialog extends Dialog {
    private TextView okButton;
    private StoragePermissionDialog$OnOkButtonOnclickListener onOkButtonOnclickListener;

    public StoragePermissionDialog(Context context) {
        this(context, (byte) 0);
    }

    private StoragePermissionDialog(Context context, byte b) {
        super(context, R.style.SuperDialog_PermissionTip);
    }

    final void handleOkClick() {
        if (onOkButtonOnclickListener != null) {
            onOkButtonOnclickListener.onOkButtonClick();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storage_permission_dialog);
        // The OK view exists only after setContentView, so the lookup must follow it.
        okButton = (TextView) findViewById(R.id.ok);
        okButton.setOnClickListener(v -> handleOkClick());
    }

    public final void setGoButtonOnclickListener(StoragePermissionDialog$OnOkButtonOnclickListener onOkButtonOnclickListener) {
        this.onOkButtonOnclickListener = onOkButtonOnclickListener;
    }
}
