package unnamed;

import android.util.Log;

/**
 * One name over small roles its callers give it by kind: 1, the callback of applying
 * the icon decorations (logs a failure); 3, the picker's sections factory; 5, the default
 * wallpaper status checker; 15, a builder some hubs keep.
 */
public final class LegacySchemaBuilder implements ErrorCallback {
    public final int kind;

    public LegacySchemaBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("CustomizationManager", "Apply failed", throwable);
    }
}
