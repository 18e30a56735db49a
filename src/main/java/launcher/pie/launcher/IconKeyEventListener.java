/*
 * Routes key events on an icon to FocusHelper.handleIconKeyEvent, with the keys it passes on
 * chosen by the type given at construction.
 */
package launcher.pie.launcher;

import android.view.KeyEvent;
import android.view.View;

final class IconKeyEventListener implements View.OnKeyListener {
    public final int mType;
    public IconKeyEventListener(int type){
        this.mType = type;
    }
    @Override
    public final boolean onKey(View currentButton, int keyCode, KeyEvent event) {
        switch (mType){
            // Type 0 forwards every key and turns any exception into false, leaving the event
            // unhandled.
            case 0:
                try {
                    return FocusHelper.handleIconKeyEvent(currentButton, keyCode, event);
                } catch (Exception ignored) {
                    return false;
                }
            // Every other type forwards only left, right, page up and page down; other keys return
            // false, and exceptions are not caught here.
            default:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                        || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                        || keyCode == KeyEvent.KEYCODE_PAGE_DOWN
                        || keyCode == KeyEvent.KEYCODE_PAGE_UP) {
                    return FocusHelper.handleIconKeyEvent(currentButton, keyCode, event);
                }
                return false;
        }
    }
}
