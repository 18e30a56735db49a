/*
 * Key listener for the folder that handles Shift+Tab while the folder itself has focus. It moves
 * focus back to the given last child, so backward focus travel wraps around.
 */
package launcher.pie.launcher.folder;

import android.view.KeyEvent;
import android.view.View;

final class Folder$16 implements View.OnKeyListener {
    final Folder folder;
    final View lastChild;
    
    public Folder$16(Folder folder, View lastChild) {
        this.folder = folder;
        this.lastChild = lastChild;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only Tab with Shift held is handled. Every other key returns false and keeps its default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_TAB && event.hasModifiers(KeyEvent.META_SHIFT_ON)) {
            if (folder.isFocused()) {
                // Returns whether focus actually moved, so the event is consumed only when it did.
                return lastChild.requestFocus();
            }
        }
        return false;
    }
    
}
