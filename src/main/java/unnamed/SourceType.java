package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * One name over the roles its callers give it: the wallpaper setter of the picker
 * (screen orientation kept while the destination dialog is up, preferences, persister), the
 * launcher customization provider the picker talks to (from(context): value/current, null when
 * the launcher has none), and a font with its metadata (emoji fonts).
 */
public final class SourceType {
    private static SourceType instance;

    /** Setter role: Optional of the orientation to restore when the dialog goes. */
    public Object savedOrientation;
    public WallpaperPreferences preferences;
    public FavoriteStore favoriteStore;

    /** Provider role: the uri builder of the launcher's customization provider. */
    public BillingCallbacks value;
    public BillingCallbacks current;

    /** Font role. */
    public Typeface typeface;
    public Object metadata;

    public SourceType() {
    }

    public SourceType(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    /** Finds the launcher's customization provider once per process. */
    public static synchronized SourceType init(Context context) {
        if (instance == null) {
            SourceType source = new SourceType();
            Context app = context.getApplicationContext();
            String authority = ProviderClient.authorityOf(app);
            if (app.getPackageManager().resolveContentProvider(authority, 0) != null) {
                source.value = new BillingCallbacks(authority);
                source.current = source.value;
            }
            instance = source;
        }
        return instance;
    }

    public static SourceType from(Context context) {
        return init(context);
    }

    /** Whether the icon pack source is in use; turned off when the saved icon pack is cleared. */
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
