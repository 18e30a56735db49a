package unnamed;

import android.content.Context;

/** Where the icon shape and stroke settings live: the launcher's customization provider. */
public final class ShapeSettings {
    public final Context context;
    public final BillingCallbacks uris;

    public ShapeSettings(Context context, BillingCallbacks uris) {
        this.context = context;
        this.uris = uris;
    }
}
