/*
 * Handles a dialog's dismissal by tearing down what the dialog showed: it pauses an edit screen's
 * preview, or cancels a wallpaper adapter's download that is still running.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;

import com.renmeria.RenmeRiaEdit;

/**
 * Kind 0 expects a RenmeRiaEdit listener; any other kind expects a WallpaperAdapter, and a
 * mismatch throws ClassCastException.
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    public final View.OnClickListener listener;

    public DismissDispatcher(View.OnClickListener editView, int token) {
        this.kind = token;
        this.listener = editView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                RenmeRiaEdit editView = (RenmeRiaEdit) listener;
                // A non-null parent means the preview is still attached; a detached preview is
                // left untouched.
                if (editView.previewView.getParent() != null) {
                    editView.previewView.setSave(false);
                    editView.previewView.onPause();
                }
                break;

            default:
                WallpaperAdapter adapter = (WallpaperAdapter) listener;
                AsyncTask downloadTask = adapter.downloadTask;
                // Cancels only a task that exists, is not already cancelled and is RUNNING, so
                // PENDING or FINISHED tasks are left alone.
                if (downloadTask != null && !downloadTask.isCancelled() &&
                        adapter.downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    adapter.downloadTask.cancel(true);
                }
                break;
        }
    }
}
