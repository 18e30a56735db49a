package unnamed;

/** How many bytes of a download are done; posting it reports the percentage to the registered listener. */
public final class TrackedDownload {
    public final ProgressInfo info;
    public final long bytesDone;

    public TrackedDownload(ProgressInfo info, long bytesDone) {
        this.info = info;
        this.bytesDone = bytesDone;
    }
}
