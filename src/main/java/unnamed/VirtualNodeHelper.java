/*
 * Bridges an accessibility helper base class to a FocusableHost view by forwarding every
 * virtual-view request to the host: actions, node creation and focus lookup. Nodes are copies of
 * the host's node, obtained through AccessibilityNodeInfo.obtain and wrapped in NodeInfoCompat.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class VirtualNodeHelper extends AccessibilityVirtualHelper {

    public final FocusableHost host;

    public VirtualNodeHelper(FocusableHost view) {
        super(4);
        this.host = view;
    }

    @Override
    public final boolean performVirtualAction(int virtualViewId, int action, Bundle arguments) {
        FocusableHost view = this.host;
        return view.performAction(virtualViewId, action, arguments);
    }

    @Override
    public final NodeInfoCompat createNodeInfo(int virtualViewId) {
        FocusableHost view = this.host;
        AccessibilityNodeInfo allocAccessibilityNodeInfo = view.obtainAccessibilityNodeInfo(virtualViewId).info;
        return new NodeInfoCompat(AccessibilityNodeInfo.obtain(allocAccessibilityNodeInfo));
    }

    @Override
    public final NodeInfoCompat findFocusNode(int focusType) {
        FocusableHost view = this.host;
        int virtualViewId;
        // Focus type 2 reads the accessibility-focused ID; every other type reads the
        // keyboard-focused ID.
        if (focusType == 2) {
            virtualViewId = view.mAccessibilityFocusedVirtualViewId;
        } else {
            virtualViewId = view.mKeyboardFocusedVirtualViewId;
        }
        // Integer.MIN_VALUE is treated as no focused view, so null is returned instead of a node.
        Integer valueOf = virtualViewId != Integer.MIN_VALUE ? Integer.valueOf(virtualViewId) : null;
        if (valueOf == null) {
            return null;
        }
        return this.createNodeInfo(valueOf.intValue());
    }
}
