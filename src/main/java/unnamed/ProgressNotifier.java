package unnamed;

import android.util.Log;

/** Kind 5: a video download made progress (no byte counts are passed on); logged. */
public final class ProgressNotifier implements Runnable {
    public final int kind;

    public ProgressNotifier(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("VideoDownload", "download in progress");
    }
}
