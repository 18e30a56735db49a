/*
 * Relays download events from VideoResourceManager to the bottom-sheet fragment by posting one
 * task per event onto the UI thread of the fragment's activity. When the fragment has no activity,
 * getActivity returns null and the event is dropped without any retry. The success task gets the
 * context, the chosen video item and the fragment. The error and progress tasks carry no download
 * data.
 */
package launcher.pie.launcher.widget.video;

import android.app.Activity;
import android.content.Context;

import unnamed.AdInitTask;
import unnamed.DownloadSuccessTask;
import unnamed.ProgressNotifier;

public final class VideoDownloadCallback implements VideoResourceManager.DownloadCallback {
    final VideoWidgetBottomDialogFragment fragment;
    final Context context;
    final VideoWidgetBottomDialogFragment.VideoItem videoItem;

    public VideoDownloadCallback(
            VideoWidgetBottomDialogFragment fragment,
            Context context,
            VideoWidgetBottomDialogFragment.VideoItem videoItem
    ) {
        this.fragment = fragment;
        this.context = context;
        this.videoItem = videoItem;
    }

    @Override
    public final void onSuccess() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(
                    new DownloadSuccessTask(context, videoItem, fragment, 16));
        }
    }

    @Override
    public final void onError() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new AdInitTask(context, 5));
        }
    }

    @Override
    public final void onProgress() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ProgressNotifier(5));
        }
    }
}
