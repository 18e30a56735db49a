// Stand-in for AndroidX core's AccessibilityNodeProviderCompat platform provider (API 19+, obfuscated): hands the
// platform's calls to the compat provider (the ObjectHolder of type 19).
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public class NodeProviderApi19 extends AccessibilityNodeProvider {
    public final ObjectHolder compat;

    public NodeProviderApi19(ObjectHolder compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = compat.createNodeInfo(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo node = compat.findFocus(focus);
        return node == null ? null : node.info;
    }
}
