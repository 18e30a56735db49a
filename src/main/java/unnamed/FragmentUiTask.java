package unnamed;

import android.view.View;
import android.widget.Toast;

import launcher.pie.launcher.R;
import launcher.pie.launcher.widget.video.VideoWidgetBottomDialogFragment;

/**
 * The video list sheet's UI step after its list request, run on the main thread: kind 0 (list
 * came) hides the spinner and redraws the grid; kind 1 (request failed) hides the spinner and
 * says the list could not be loaded.
 */
public final class FragmentUiTask implements Runnable {
    public final VideoWidgetBottomDialogFragment fragment;
    public final int kind;

    public FragmentUiTask(VideoWidgetBottomDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            VideoWidgetBottomDialogFragment.hideProgressAndNotify(fragment);
            return;
        }
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), R.string.video_widget_load_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
