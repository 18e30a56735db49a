// Stand-in for AndroidX core's WindowInsetsControllerCompat (obfuscated), API 35+: as on API 30.
package unnamed;

import android.view.Window;

public class LightBarsApi35 extends LightBarsApi30 {
    public LightBarsApi35(Window window, Logger3 controller) {
        super(window, controller);
    }
}
