package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The common part of the picker's option managers: each writes its chosen options as one text
 * value under its key on the launcher's customization provider (the key + "_preview" while
 * previewing), and tells its callback on the main thread.
 */
abstract class OptionWriter {
    public final Context context;
    public final ProviderClient provider;
    public boolean isPreview = true;

    OptionWriter(Context context) {
        this.context = context.getApplicationContext();
        this.provider = new ProviderClient(this.context, 0);
    }

    /** Writes value under key (or its preview key) and reports the outcome. */
    final void write(String key, String value, ErrorCallback callback) {
        boolean written = provider.put(isPreview ? key + "_preview" : key, value);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (written) {
                    callback.onSuccess();
                } else {
                    callback.onError(new IllegalStateException("The launcher took no " + key));
                }
            });
        }
    }
}
