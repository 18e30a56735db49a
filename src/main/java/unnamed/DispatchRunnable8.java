package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import com.welrovan.theme.store.ThemeEachCategoryActivity;

/**
 * Posted work, chosen by type. 11: the theme category screen's 10 s loading timeout: the loading
 * dialog closes, and with nothing loaded a toast says so.
 */
public final class DispatchRunnable8 implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable8(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 11:
                ThemeEachCategoryActivity activity = (ThemeEachCategoryActivity) target;
                Dialog dialog = activity.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (activity.themes.isEmpty()) {
                    Toast.makeText(activity, "Time out, please check later", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
