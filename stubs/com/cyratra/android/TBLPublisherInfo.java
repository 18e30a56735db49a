// Stand-in for com.cyratra.android.TBLPublisherInfo (news SDK, not served here): the publisher the
// SDK is set up for.
package com.cyratra.android;

public class TBLPublisherInfo {
    public TBLPublisherInfo(String publisherName) {
    }
}
