package unnamed;

import android.view.Window;

/**
 * API 35 on: the insets controller, as from API 30.
 */
public class StatusBarTint35 extends StatusBarTint30 {
    public StatusBarTint35(Window window, Logger3 viewHelper) {
        super(window, viewHelper);
    }
}
