// Stand-in for com.cyratra.android.tblweb.TBLWebInitDataObserver (news SDK, not served here): told
// the init data (publisher, placements) that the page sends.
package com.cyratra.android.tblweb;

public interface TBLWebInitDataObserver {
    void onData(String sdkInitData);
}
