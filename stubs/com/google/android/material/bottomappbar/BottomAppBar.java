// Stand-in for com.google.android.material.bottomappbar.BottomAppBar (Material, an AAR; the
// callers use its obfuscated members): a platform Toolbar that keeps the bottom, left and right
// system insets (p0, r0, q0) when asked to pad for them (j0, k0, l0), with its fab and mode
// animators (W, a0); H() and I() lay the bar out again.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    public boolean j0 = true;
    public boolean k0 = true;
    public boolean l0 = true;
    public int p0;
    public int q0;
    public int r0;
    public Animator W;
    public Animator a0;

    public BottomAppBar(Context context) {
        super(context);
    }

    /** Puts the menu view back in place after an inset change. */
    public void H() {
        requestLayout();
    }

    /** Redraws the cradle and fab position after an inset change. */
    public void I() {
        invalidate();
    }
}
