// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components, not served as
// a jar here): the sheet's settings; whether a swipe down may hide it.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    private boolean hideable;

    public boolean isHideable() {
        return hideable;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }
}
