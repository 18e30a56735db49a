/*
 * Runs one of two deferred actions on a PopupController, chosen by kind. Kind 0 carries out the
 * panel menu invalidation for the feature bits collected in invalidatePanelMenuFeatures, then
 * clears the posted flag and the bits. Any other kind shows the action mode popup at the top and
 * fades its view in. When the sub-decor is not installed or not laid out, it shows the view at
 * full alpha right away instead.
 */
package unnamed;

import android.view.View;

public final class PopupRunnable implements Runnable {
    public final PopupController host;
    public final int kind;

    public PopupRunnable(PopupController host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        int state = this.kind;
        PopupController host = this.host;
        switch (state) {
            case 0:
                // Flag 1 maps to feature 0 and flag 4096 to feature 108, and both can fire in one
                // run.
                if ((host.invalidatePanelMenuFeatures & 1) != 0) {
                    host.invalidatePanelMenu(0);
                }
                if ((host.invalidatePanelMenuFeatures & 4096) != 0) {
                    host.invalidatePanelMenu(108);
                }
                // Cleared after both checks, so a later request starts with no pending features.
                host.invalidatePanelMenuPosted = false;
                host.invalidatePanelMenuFeatures = 0;
                return;
            default:
                // 55 = top | center horizontal
                host.actionModePopup.showAtLocation(host.actionModeView, 55, 0, 0);
                ViewPropertyAnimation viewPropertyAnimation = host.fadeAnimation;
                // Any running fade is cancelled before a new one starts or the alpha is set
                // directly.
                if (viewPropertyAnimation != null) {
                    viewPropertyAnimation.cancel();
                }
                if (host.subDecorInstalled) {
                    View subDecor = host.subDecor;
                    if (subDecor != null && subDecor.isLaidOut()) {
                        // Starts fully transparent so the animation runs from 0 to 1; FadeListener
                        // receives this runnable.
                        host.actionModeView.setAlpha(0.0f);
                        ViewPropertyAnimation fadeIn = TagMaps.animate(host.actionModeView);
                        fadeIn.alpha(1.0f);
                        host.fadeAnimation = fadeIn;
                        fadeIn.setListener(new FadeListener(0, this));
                        return;
                    }
                }
                host.actionModeView.setAlpha(1.0f);
                // 0 is View.VISIBLE.
                host.actionModeView.setVisibility(0);
                return;
        }
    }
}
