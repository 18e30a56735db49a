package unnamed;

/** Switch tables over DownloadState: which states take the first branch (1) of a switch. */
public final class DownloadStateMappings {
    /** The download dialog's second button: FAILED offers retry, every other state cancel. */
    public static final int[] $SwitchMap$unnamed$DownloadState = new int[DownloadState.values().length];

    /** The dialog's retry: only DOWNLOADING sets the loading flag. */
    public static final int[] stateIndexMap = new int[DownloadState.values().length];

    static {
        $SwitchMap$unnamed$DownloadState[DownloadState.FAILED.ordinal()] = 1;
        stateIndexMap[DownloadState.DOWNLOADING.ordinal()] = 1;
    }

    private DownloadStateMappings() {
    }
}
