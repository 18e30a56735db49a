// Stand-in for com.cyratra.android.tblweb.ml_events.MLEventsManager (news SDK, not served here): the
// name of the page function its events go to.
package com.cyratra.android.tblweb.ml_events;

public class MLEventsManager {
    public final String jsFunction;

    public MLEventsManager(String jsFunction) {
        this.jsFunction = jsFunction;
    }
}
