package unnamed;

import android.content.DialogInterface;

import com.elmetra.ext.H5GameBrowser;

/** Kind 0: when the game's exit dialog closes, the paused game page runs again. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 0) {
            H5GameBrowser browser = (H5GameBrowser) target;
            if (browser.webView != null) {
                browser.webView.onResume();
            }
        }
    }
}
