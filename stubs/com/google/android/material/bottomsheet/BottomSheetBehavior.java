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

    /** The sheet's background shape, when it has one. */
    public unnamed.DialogCardBackground i;
    /** The callbacks told of the sheet's state changes and slides. */
    public final java.util.ArrayList X = new java.util.ArrayList();

    private static final java.util.WeakHashMap<android.view.View, BottomSheetBehavior> BEHAVIORS = new java.util.WeakHashMap<>();

    /** The behavior of the sheet view, made on first use. */
    public static BottomSheetBehavior from(android.view.View sheet) {
        BottomSheetBehavior behavior = BEHAVIORS.get(sheet);
        if (behavior == null) {
            behavior = new BottomSheetBehavior();
            BEHAVIORS.put(sheet, behavior);
        }
        return behavior;
    }
}
