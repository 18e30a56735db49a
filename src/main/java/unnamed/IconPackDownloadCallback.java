/*
 * Callback for one icon pack download. On success it posts a DownloadFinishedTask carrying the
 * dialog, option and list position to the owner's host handler. Progress and error reports are
 * ignored.
 */
package unnamed;

import com.android.customization.model.iconpack.IconPack2Option;
import com.android.customization.picker.dialog.SimpleDownloadDialogFragment;
import com.lib.request.Request;

public final class IconPackDownloadCallback implements Request.DownloadCallback {
    public final SimpleDownloadDialogFragment dialog;
    public final IconPack2Option option;
    public final int position;
    public final IconPackDownloader owner;

    public IconPackDownloadCallback(IconPackDownloader owner, SimpleDownloadDialogFragment dialog, IconPack2Option option, int position) {
        this.dialog = dialog;
        this.option = option;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onProgress(long current, long total) {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onSuc() {
        // Posting moves the follow-up onto the handler's thread instead of running it on the
        // thread that reports success.
        owner.host.handler.post(new DownloadFinishedTask(this, this.dialog, this.option, this.position));
    }
}
