// Stand-in for Material's BottomSheetBehavior.BottomSheetCallback (obfuscated; Material is not served): told of a
// bottom sheet's state changes, slides and drag starts.
package unnamed;

import android.view.View;

public abstract class BaseSheetCallback {
    public abstract void onStateChanged(View sheet, int newState);

    public abstract void onSlide(View sheet, float slideOffset);

    public void onDragStart(View sheet) {
    }
}
