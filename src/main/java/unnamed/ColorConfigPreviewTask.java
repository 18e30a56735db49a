package unnamed;

import android.content.ContentResolver;
import android.content.Context;

/** Copies the applied colour configuration (color_cfg) into its preview entry. */
public final class ColorConfigPreviewTask {
    public final Context context;
    public final ContentResolver resolver;

    public ColorConfigPreviewTask(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
    }
}
