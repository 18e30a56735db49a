/*
 * Callback pair that reports a changed value with its event queue, and a change of children under
 * a key path at a given depth.
 */
package unnamed;

import java.util.ArrayList;

public interface LayoutListener {

    void onValueChanged(EventQueue txtQueue, Object value);

    void onChildrenChanged(ah2 keyPath, int depth, ArrayList parentContent, ah2 fullPath);
}
