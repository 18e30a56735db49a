/*
 * Dialog button handler chosen by action. Action 0 only dismisses the dialog; any other value
 * first starts the lock pattern chooser with 1100 and FALSE as arguments, then dismisses.
 */
package unnamed;

import android.content.DialogInterface;

import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.locker.ChooseLockPattern;

public final class DialogClickListener3 implements DialogInterface.OnClickListener
{
    public final int action;

    public DialogClickListener3(int i) {
        action = i;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                ChooseLockPattern.startChooseLockActivity(LauncherApplication.getContext(), 1100, Boolean.FALSE);
                dialogInterface.dismiss();
        }
    }
}
