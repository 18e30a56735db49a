// Stand-in for com.cyratra.android.tblweb.TBLFetchOnQueueResult (news SDK, not served here): the end
// of a queued fetch: 0 success, 1 failure, 2 timeout.
package com.cyratra.android.tblweb;

public interface TBLFetchOnQueueResult {
    void onResult(int result);
}
