/*
 * Pending operation for a FragmentManager that hands popId and the two lists given to perform to
 * the manager's V and returns its result.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class NavigationAction implements NavigationActionBase {
    public final int popId;
    public final FragmentManager fragmentManager;

    public NavigationAction(FragmentManager fragmentManager, int i) {
        this.fragmentManager = fragmentManager;
        this.popId = i;
    }

    @Override
    public final boolean perform(ArrayList arrayList, ArrayList arrayList2) {
        FragmentManager manager = this.fragmentManager;
        Fragment fragment = manager.z;
        if (fragment != null) {
            int i = this.popId;
            // When manager.z is non-null and popId is negative, the child fragment manager's U(-1,
            // 0) is tried first. If that returns true, perform returns false and V is never
            // called.
            if (i < 0 && fragment.getChildFragmentManager().U(-1, 0)) {
                return false;
            }
        }
        return manager.V(arrayList, arrayList2, this.popId, 1);
    }
}
