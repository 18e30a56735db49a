package unnamed;

/** DownloadViewModel's branch numbers of the download states: downloading 1, complete 2. */
public final class DownloadStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$DownloadState = new int[DownloadState.values().length];

    static {
        $SwitchMap$unnamed$DownloadState[DownloadState.DOWNLOADING.ordinal()] = 1;
        $SwitchMap$unnamed$DownloadState[DownloadState.COMPLETE.ordinal()] = 2;
    }

    private DownloadStateSwitchMap() {
    }
}
