package unnamed;

import com.android.customization.picker.dialog.DownloadDialogFragment;

import kotlin.Unit;

/**
 * Shows a download's values in its dialog: kind 0 the progress (0 to 100) on the bar and as a
 * percentage, kind 1 whether it is still waiting to start (the bar runs without a value).
 */
public final class DownloadStateHandler implements Fn1 {
    public final DownloadDialogFragment fragment;
    public final int kind;

    public DownloadStateHandler(DownloadDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        DialogDownloadProgressBinding binding = fragment.binding;
        if (binding == null || value == null) {
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            int progress = ((Number) value).intValue();
            binding.progressBar.setProgress(progress);
            binding.progressText.setText(progress + "%");
        } else {
            binding.progressBar.setIndeterminate((Boolean) value);
        }
        return Unit.INSTANCE;
    }
}
