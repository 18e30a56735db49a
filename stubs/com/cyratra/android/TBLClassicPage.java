// Stand-in for com.cyratra.android.TBLClassicPage (news SDK, not served here): a page whose units
// render through web units of one web page and report their fetches to the listener they were
// added with.
package com.cyratra.android;

import com.cyratra.android.listeners.TBLClassicListener;
import com.cyratra.android.tblweb.TBLWebPage;

public class TBLClassicPage {
    private final TBLWebPage webPage = new TBLWebPage();

    public void addUnitToPage(TBLClassicUnit unit, String placement, String mode, int placementType,
            TBLClassicListener listener) {
        unit.init(webPage, listener);
    }
}
