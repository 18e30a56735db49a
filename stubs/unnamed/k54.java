// Stand-in for AndroidX Fragment's Operation.State.applyState (obfuscated `k54`): puts a fragment's view into
// an operation's final state (g0.a: 0 removed, 1 visible, 2 gone, 3 invisible).
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class k54 {
    public static final int REMOVED = 0;
    public static final int VISIBLE = 1;
    public static final int GONE = 2;
    public static final int INVISIBLE = 3;

    private k54() {
    }

    public static void e(int state, View view, ViewGroup container) {
        switch (state) {
            case REMOVED: {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                return;
            }
            case VISIBLE:
                if (view.getParent() == null) {
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                return;
            case GONE:
                view.setVisibility(View.GONE);
                return;
            case INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                return;
            // Any int outside 0 to 3 falls through and does nothing here, while the library's
            // State enum has only these four values.
            default:
        }
    }
}
