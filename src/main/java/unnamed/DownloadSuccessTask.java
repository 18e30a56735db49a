/*
 * Shows a toast with the item's name, then redraws through hideProgressAndNotify, but only when
 * the fragment has a progress bar.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import launcher.pie.launcher.widget.video.VideoWidgetBottomDialogFragment;

/** Kind 16: a video widget's video finished downloading; says so and redraws the fragment's video list. */
public final class DownloadSuccessTask implements Runnable {
    public final Context context;
    public final VideoWidgetBottomDialogFragment.VideoItem item;
    public final VideoWidgetBottomDialogFragment fragment;
    public final int kind;

    public DownloadSuccessTask(Context context, VideoWidgetBottomDialogFragment.VideoItem item, VideoWidgetBottomDialogFragment fragment, int kind) {
        this.context = context;
        this.item = item;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Toast needs a thread with a looper, so this task is meant to run on the main thread.
        Toast.makeText(context, "Downloaded: " + item.getName(), Toast.LENGTH_SHORT).show();
        // With no progress bar, the fragment's list is not redrawn.
        if (fragment.progressBar != null) {
            VideoWidgetBottomDialogFragment.hideProgressAndNotify(fragment);
        }
    }
}
