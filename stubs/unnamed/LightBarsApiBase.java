// Stand-in for AndroidX core's WindowInsetsControllerCompat (obfuscated), before API 26: whether the status bar
// draws dark icons for a light background, kept in the decor view's system UI flags.
package unnamed;

import android.view.View;
import android.view.Window;

public class LightBarsApiBase {
    public final Window window;
    public final Logger3 controller;

    public LightBarsApiBase(Window window, Logger3 controller) {
        this.window = window;
        this.controller = controller;
    }

    public boolean getLightStatusBars() {
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    public void setLightStatusBars(boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
