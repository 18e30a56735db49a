package unnamed;

import android.view.Window;

/**
 * API 26 to 29: the system UI flags, as before.
 */
public class StatusBarTint26 extends StatusBarTintBase {
    public StatusBarTint26(Window window, Logger3 viewHelper) {
        super(window, viewHelper);
    }
}
