// Stand-in for com.cyratra.android.tblweb.TBLWebFetchManager (news SDK, not served here): runs the
// units' fetches one at a time, in the order they were asked for.
package com.cyratra.android.tblweb;

import java.util.ArrayDeque;

public class TBLWebFetchManager {
    private final ArrayDeque<TBLWebUnit> queue = new ArrayDeque<>();
    private boolean fetching;

    /** A fetch not answered within this time counts as timed out. */
    public long getDedupTimeoutMillis() {
        return 5000L;
    }

    public void addFetchRequest(TBLWebUnit unit) {
        queue.add(unit);
        fetchNext();
    }

    private void fetchNext() {
        if (fetching || queue.isEmpty()) {
            return;
        }
        fetching = true;
        queue.poll().managedFetch(result -> {
            fetching = false;
            fetchNext();
        });
    }
}
