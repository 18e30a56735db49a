// Stand-in for Material's StateSettlingTracker of the bottom and side sheets (not served): steps the sheet's
// drag helper once per animation frame until it reaches the target state.
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleTracker {
    public final Object behavior;
    public final View view;
    public int targetState;
    public boolean posted;
    private final Runnable step;

    public SettleTracker(BottomSheetBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
        this.step = new DispatchRunnable7(6, this);
    }

    public SettleTracker(SideSheetBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
        this.step = new DispatchRunnable6(-1, this);
    }

    public void continueSettling(int state) {
        targetState = state;
        if (!posted) {
            view.postOnAnimation(step);
            posted = true;
        }
    }
}
