// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material, not served): the side
// sheet's state `h` (2 = settling) and its drag helper `i`.
package com.google.android.material.sidesheet;

import unnamed.DragHelper;

public class SideSheetBehavior {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public int h = STATE_HIDDEN;
    public DragHelper i;

    /** Sets the state the sheet has come to rest in. */
    public void x(int state) {
        h = state;
    }

    public int getState() {
        return h;
    }
}
