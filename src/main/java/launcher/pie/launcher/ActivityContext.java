package launcher.pie.launcher;

import android.view.View;

import launcher.pie.launcher.dragndrop.DragLayer;
import launcher.pie.launcher.model.ModelWriter;
import launcher.pie.launcher.popup.PopupDataProvider;

/**
 * What a context that hosts launcher views (the launcher, or a preview of it) hands to them.
 */
public interface ActivityContext {
    DeviceProfile getDeviceProfile();

    View.AccessibilityDelegate getAccessibilityDelegate();

    ModelWriter getModelWriter();

    DragLayer getDragLayer();

    PopupDataProvider getPopupDataProvider();

    Workspace getWorkspace();
}
