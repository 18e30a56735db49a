package unnamed;

import android.content.Context;

/** Where the icon decorator settings live: the launcher's customization provider. */
public final class DecoratorSettings {
    public final Context context;
    public final BillingCallbacks uris;

    public DecoratorSettings(Context context, BillingCallbacks uris) {
        this.context = context;
        this.uris = uris;
    }
}
