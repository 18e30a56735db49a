package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.LogoFragment;

/**
 * Dialog choices, by kind: 0 (a permission notice's button) marks the permission as asked for
 * (the shared flag) and opens the system's permission editor for this app; 1 (the logo tab's
 * mode list) stores the picked mode (modes[which]) in the logo, and the studio redraws.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public PermissionDialogClickListener(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            LogoFragment fragment = (LogoFragment) owner;
            fragment.iconConfig.getLogo().setMode(((int[]) data)[which]);
            dialog.dismiss();
            if (fragment.getActivity() instanceof MainActivity) {
                ((MainActivity) fragment.getActivity()).refreshIfChanged();
            }
            return;
        }
        ((boolean[]) data)[0] = true;
        Context context = owner instanceof Fragment ? ((Fragment) owner).requireContext() : (Context) owner;
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Intent details = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.parse("package:" + context.getPackageName()));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }
}
