package unnamed;

import android.content.Context;

/**
 * Ad library start-up work: kind 0 prepares the ads from the cached config, kind 2 refreshes the config (no
 * config server answers, so it rereads the cached one); kind 5 tells that a
 * video widget download failed.
 */
public final class AdInitTask implements Runnable {
    public final Context context;
    public final int kind;

    public AdInitTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            // A video widget download failed.
            android.widget.Toast.makeText(context, "Download failed", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        AdConfigHolder.load(context);
        if (kind == 0) {
            boolean hasConfig;
            synchronized (AdConfigHolder.lock) {
                hasConfig = !AdConfigHolder.config.isEmpty();
            }
            AdManager.adsAvailable = hasConfig;
            AdManager.loaded = hasConfig;
            AdManager.adsPrepared = true;
        }
    }
}
