// Stand-in for AndroidX core's AccessibilityNodeInfoCompat (obfuscated): wraps a platform node info.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
