/*
 * Accessible drag adapter for a folder. While accessible drag is on, it hides the folder's content
 * view and all its children from accessibility services, and restores automatic importance when
 * drag is off.
 */
package launcher.pie.launcher.folder;

import android.view.View;
import android.view.ViewGroup;

import launcher.pie.launcher.accessibility.AccessibleDragListenerAdapter;

final class Folder$2 extends AccessibleDragListenerAdapter {

    public Folder$2(Folder folder, ViewGroup viewGroup) {
        super(viewGroup, 1);
        this.folder = folder;
    }
    
    @Override
    public final void enableAccessibleDrag(boolean enable) {
        // The base behaviour runs first, then the content view's importance is switched.
        super.enableAccessibleDrag(enable);
        // NO_HIDE_DESCENDANTS removes the content and its descendants from the accessibility tree.
        // AUTO lets the system decide again.
        Folder.getContentView(this.folder).setImportantForAccessibility(enable ?
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }
    
    private final Folder folder;
}
