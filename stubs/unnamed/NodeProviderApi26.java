// Stand-in for AndroidX core's AccessibilityNodeProviderCompat platform provider (API 26+, obfuscated): also hands on
// the requests for a node's extra data.
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public class NodeProviderApi26 extends NodeProviderApi19 {
    public NodeProviderApi26(ObjectHolder compat) {
        super(compat);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        compat.addExtraData(virtualViewId, new NodeInfo(info), extraDataKey, arguments);
    }
}
