// Stand-in for com.cyratra.android.tblweb.ml_events.MLEvent (news SDK, not served here): an event for the
// SDK's ranking model.
package com.cyratra.android.tblweb.ml_events;

public class MLEvent {
}
