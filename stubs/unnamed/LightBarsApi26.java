// Stand-in for AndroidX core's WindowInsetsControllerCompat (obfuscated), API 26 to 29: as before API 26.
package unnamed;

import android.view.Window;

public class LightBarsApi26 extends LightBarsApiBase {
    public LightBarsApi26(Window window, Logger3 controller) {
        super(window, controller);
    }
}
