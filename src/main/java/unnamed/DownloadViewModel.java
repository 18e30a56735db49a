/*
 * Holds download screen state in observable ConfigData holders: a state starting at DOWNLOADING,
 * an empty error, progress 0 and loading false. state and loadingData are the same objects as
 * downloadState and loading. getButtonTextRes reads the current state to pick the button label.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import launcher.pie.launcher.R;

public final class DownloadViewModel extends ViewModel {
    public final ConfigData downloadState = new ConfigData(DownloadState.DOWNLOADING);
    public final ConfigData state = downloadState;
    public final ConfigData error = new ConfigData();
    public final ConfigData progress = new ConfigData(0);
    public final ConfigData loading = new ConfigData(Boolean.FALSE);
    public final ConfigData loadingData = loading;

    public final int getButtonTextRes() {
        DownloadState downloadState = (DownloadState) this.downloadState.getValue();
        // A null state gives -1. Only switch-map entry 2 selects the complete text; entry 1, -1
        // and every other value select the cancel text.
        int i = downloadState == null ? -1 : DownloadStateSwitchMap.$SwitchMap$unnamed$DownloadState[downloadState.ordinal()];
        if (i == 1) {
            return R.string.download_dialog_cancel;
        }
        if (i != 2) {
            return R.string.download_dialog_cancel;
        }
        return R.string.download_dialog_complete;
    }
}
