/*
 * A download callback for a widget dialog. Errors and progress updates are ignored. On success,
 * the fragment, view, URL, listener and position are handed to a WidgetDownloadSuccessTask, which
 * runs on the activity's UI thread.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.welrovan.cmnwidgetsdk.fragment.ComposeWidgetBottomDialogFragment;
import com.lib.request.Request;

public final class WidgetDownloadCallback implements Request.DownloadCallback {
    public final ComposeWidgetBottomDialogFragment fragment;
    public final View view;
    public final String url;
    public final WidgetDownloadListener listener;
    public final int position;

    public WidgetDownloadCallback(ComposeWidgetBottomDialogFragment fragment, View view, String url, WidgetDownloadListener listener, int position) {
        this.fragment = fragment;
        this.view = view;
        this.url = url;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onError() {
        // no-op
    }

    @Override
    public final void onProgress(long current, long total) {
        // no-op
    }

    @Override
    public final void onSuc() {
        ComposeWidgetBottomDialogFragment fragment0 = this.fragment;
        Activity activity = fragment0.getActivity();
        // getActivity is null once the fragment is detached, and in that case the success is
        // dropped without running the task.
        if (activity != null) {
            activity.runOnUiThread(new WidgetDownloadSuccessTask(fragment0, this, view, url, listener, position));
        }
    }
}
