/*
 * Forwards every key event on a hotseat icon to FocusHelper's hotseat handler; any exception
 * thrown there is swallowed and reported as not handled.
 */
package launcher.pie.launcher;

import android.view.KeyEvent;
import android.view.View;

final class HotseatIconKeyEventListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View currentButton, int keyCode, KeyEvent event) {
        try {
            return FocusHelper.handleHotseatButtonKeyEvent(currentButton, keyCode, event);
        } catch (Exception ignored) {
            return false;
        }
    }

    public HotseatIconKeyEventListener() {}
}
