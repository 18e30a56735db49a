package unnamed;

import android.content.Context;

/** Writes the icon mask setting to the launcher's customization provider. */
public final class IconMaskProvider {
    public final Context context;
    public final BillingCallbacks uris;

    public IconMaskProvider(Context context, BillingCallbacks uris) {
        this.context = context;
        this.uris = uris;
    }
}
