package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import launcher.pie.launcher.R;

/** Binding of dialog_download_progress: the progress bar and text and the dialog's two buttons. */
public final class DialogDownloadProgressBinding extends DataBinding {
    public final ProgressBar progressBar;
    public final TextView progressText;
    /** Cancels the download, or closes the dialog once it is complete. */
    public final MaterialButton cancelButton;
    /** Starts a failed download again. */
    public final MaterialButton retryButton;

    public DialogDownloadProgressBinding(View root) {
        super(null, root, 0);
        this.progressBar = root.findViewById(R.id.download_progress_bar);
        this.progressText = root.findViewById(R.id.download_progress_text);
        this.cancelButton = root.findViewById(R.id.download_cancel_button);
        this.retryButton = root.findViewById(R.id.download_retry_button);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
