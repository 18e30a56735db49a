// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components, not served as
// a jar here): the sheet's settings; whether a swipe down may hide it.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public boolean hideable;
    /** The sheet's drag helper, while the sheet is laid out. */
    public unnamed.DragHelper M;
    /** The sheet's state (2 = settling). */
    public int L = 4;

    /** Sets the state the sheet has come to rest in. */
    public void L(int state) {
        L = state;
    }

    public boolean isHideable() {
        return hideable;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }
}
