// Stand-in for Material's ExtendedFloatingActionButton (not served as a jar): a button that collapses to a
// round 56dp button with its 24dp icon in the middle.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
    /** Start (z) and end (A) paddings of the extended button, as set when it was made. */
    public int z;
    public int A;

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        z = getPaddingStart();
        A = getPaddingEnd();
    }

    /** Width and height when collapsed, in pixels. */
    public int getCollapsedSize() {
        return Math.round(56 * getResources().getDisplayMetrics().density);
    }

    /** Padding around the icon when collapsed, in pixels. */
    public int getCollapsedPadding() {
        return (getCollapsedSize() - Math.round(24 * getResources().getDisplayMetrics().density)) / 2;
    }
}
