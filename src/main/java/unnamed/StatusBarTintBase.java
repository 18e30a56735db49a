/*
 * Toggles the light status bar through the decor view's system UI visibility flags, by a
 * read-modify-write of those flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Before API 26: light status bars through the decor view's system UI flags.
 */
public class StatusBarTintBase extends StatusBarTint {
    public final Window window;
    public final Logger3 viewHelper;

    public StatusBarTintBase(Window window, Logger3 viewHelper) {
        this.window = window;
        this.viewHelper = viewHelper;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes: it is OR-ed in for light and masked out
        // otherwise, so every other system UI flag already set is kept.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
