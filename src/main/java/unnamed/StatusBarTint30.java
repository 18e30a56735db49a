/*
 * Sets the light status bar look through the window's insets controller, which needs API 30.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * API 30 on: the window's insets controller sets the light status bar appearance.
 */
public class StatusBarTint30 extends StatusBarTint {
    public final Window window;
    public final Logger3 viewHelper;

    public StatusBarTint30(Window window, Logger3 viewHelper) {
        this.window = window;
        this.viewHelper = viewHelper;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // The mask argument limits the change to the light-status-bar bit, so other appearance
        // bits stay; light false passes 0, clearing only that bit.
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
