// Stand-in for com.cyratra.android.TBLClassicUnit (the news SDK's widget unit, not served here): an
// empty frame; it shows nothing of its own.
package com.cyratra.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TBLClassicUnit extends FrameLayout {
    public TBLClassicUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The unit's type is chosen by the news server; here there is none to change. */
    public void mlRequestsUnitTypeChange(int numOfItems, String unitType, int thumbnailSize) {
    }
}
