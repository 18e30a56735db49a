package launcher.pie.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import launcher.pie.launcher.R;

import unnamed.ActionClickListener;

/**
 * Asks the user to make this launcher the default one; its go button hands on to the listener
 * (which opens the system's choice), and does nothing while none is set.
 */
public final class SetDefaultLauncherDialog extends Dialog {
    private SetDefaultLauncherDialog$OnGoButtonOnclickListener onGoButtonOnclickListener;

    public SetDefaultLauncherDialog(Context context) {
        super(context);
    }

    /** The go button's click (ActionClickListener 17). */
    public static void onDefaultClicked(SetDefaultLauncherDialog dialog) {
        if (dialog.onGoButtonOnclickListener != null) {
            dialog.onGoButtonOnclickListener.onGoButtonClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_default_launcher_dialog);
        findViewById(R.id.go).setOnClickListener(new ActionClickListener(17, this));
    }

    /** Replaces any earlier listener; null turns the go action off. */
    public void setGoButtonOnclickListener(SetDefaultLauncherDialog$OnGoButtonOnclickListener listener) {
        this.onGoButtonOnclickListener = listener;
    }
}
