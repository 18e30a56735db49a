// Stand-in for AndroidX core's WindowInsetsControllerCompat (obfuscated), API 30+: the light status bar is an
// appearance of the window's insets controller.
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public class LightBarsApi30 extends LightBarsApiBase {
    public LightBarsApi30(Window window, Logger3 controller) {
        super(window, controller);
    }

    @Override
    public boolean getLightStatusBars() {
        WindowInsetsController insets = window.getInsetsController();
        return insets != null && (insets.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        WindowInsetsController insets = window.getInsetsController();
        if (insets != null) {
            insets.setSystemBarsAppearance(light ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
    }
}
