package unnamed;

/**
 * The download dialog's button switch over DownloadState: DOWNLOADING takes branch 1 (cancel),
 * FAILED branch 2 (retry); other states 0 (close).
 */
public final class DownloadStateMapper {
    public static final int[] stateIndexMap = new int[DownloadState.values().length];

    static {
        stateIndexMap[DownloadState.DOWNLOADING.ordinal()] = 1;
        stateIndexMap[DownloadState.FAILED.ordinal()] = 2;
    }

    private DownloadStateMapper() {
    }
}
