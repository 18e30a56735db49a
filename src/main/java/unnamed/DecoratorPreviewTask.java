package unnamed;

import android.content.ContentResolver;
import android.content.Context;

/** Copies the applied icon decorator name into its preview entry. */
public final class DecoratorPreviewTask {
    public final Context context;
    public final ContentResolver resolver;
    public final DecoratorSettings settings;

    public DecoratorPreviewTask(Context context, DecoratorSettings settings) {
        this.context = context;
        this.resolver = context.getContentResolver();
        this.settings = settings;
    }
}
