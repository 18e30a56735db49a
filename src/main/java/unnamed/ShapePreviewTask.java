package unnamed;

import android.content.ContentResolver;
import android.content.Context;

/** Copies the applied icon shape name into its preview entry. */
public final class ShapePreviewTask {
    public final Context context;
    public final ContentResolver resolver;
    public final ShapeSettings settings;

    public ShapePreviewTask(Context context, ShapeSettings settings) {
        this.context = context;
        this.resolver = context.getContentResolver();
        this.settings = settings;
    }
}
