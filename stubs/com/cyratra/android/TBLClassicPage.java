// Stand-in for com.cyratra.android.TBLClassicPage (news SDK, not served here): a page whose units
// report their fetches to the listener they were added with.
package com.cyratra.android;

import com.cyratra.android.listeners.TBLClassicListener;

public class TBLClassicPage {
    public void addUnitToPage(TBLClassicUnit unit, String placement, String mode, int placementType,
            TBLClassicListener listener) {
        unit.setListener(listener);
    }
}
