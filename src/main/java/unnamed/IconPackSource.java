package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Where the icon option parsers query the launcher's customization provider: its authority (as
 * ProviderClient finds it) and the content Uri of a key under it.
 */
public final class IconPackSource {
    public final String authority;

    public IconPackSource(Context context) {
        this.authority = ProviderClient.authorityOf(context);
    }

    public Uri buildUri(String key) {
        return new ProviderClient.UriBuilder(authority).buildUri(key);
    }
}
