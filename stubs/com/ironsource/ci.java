// Stand-in for com.ironsource.ci (ironSource SDK internals, not served as a jar here): the SDK's clickable ad
// element; a click is handed to the SDK, which here has no ad to act on.
package com.ironsource;

import android.view.View;

public class ci {
    /** Hands a click on the element's view to the SDK; the stand-in SDK does nothing with it. */
    public static void b(ci element, b data, View view) {
    }

    /** The data of a clickable ad element. */
    public static class b {
    }
}
