/*
 * Adapts download callbacks: errors and progress only log under the icon-pack tag, while success
 * logs and then runs the stored callback, so the caller's action runs only after a completed
 * download.
 */
package unnamed;

import com.lib.request.Request;

public final class ComposeDownloadCallback implements Request.DownloadCallback {
    public final Callback0 callback;

    public ComposeDownloadCallback(Callback0 callback0) {
        this.callback = callback0;
    }

    @Override
    public final void onError() {
        AppLogger.TREE.log("IconPackComposeUtils");
        Logger3.debug();
    }

    @Override
    public final void onProgress(long downloaded, long total) {
        AppLogger.TREE.log("IconPackComposeUtils");
        Logger3.debug();
    }

    @Override
    public final void onSuc() {
        AppLogger.TREE.log("IconPackComposeUtils");
        Logger3.debug();
        Callback0 callback0 = this.callback;
        callback0.invoke();
    }
}
