package unnamed;

import android.content.ContentResolver;
import android.content.Context;

/** Copies the applied icon back (icon_back_name) into its preview entry, run off the UI thread. */
public final class IconBackPreviewSync {
    public final Context context;
    public final ContentResolver resolver;
    public final IconOptionsParser options;

    public IconBackPreviewSync(Context context, IconOptionsParser options) {
        this.context = context;
        this.resolver = context.getContentResolver();
        this.options = options;
    }
}
