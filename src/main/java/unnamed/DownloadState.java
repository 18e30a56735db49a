package unnamed;

/** Where a download shown by DownloadDialogFragment stands. */
public enum DownloadState {
    DOWNLOADING, COMPLETE, FAILED, CANCELLED
}
