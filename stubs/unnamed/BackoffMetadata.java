// Stand-in for Firebase Remote Config's realtime backoff metadata (not served): how many connection attempts
// failed in a row and until when no new attempt is made.
package unnamed;

import java.util.Date;

public final class BackoffMetadata {
    public final int numFailedStreams;
    public final Date backoffEndTime;

    public BackoffMetadata(int numFailedStreams, Date backoffEndTime) {
        this.numFailedStreams = numFailedStreams;
        this.backoffEndTime = backoffEndTime;
    }
}
