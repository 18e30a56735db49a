package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/** Display facts of a context: getInstance().from(context) reads them from its configuration. */
public class DisplayInfo {
    private static final DisplayInfo INSTANCE = new DisplayInfo(null);

    private final Context context;

    private DisplayInfo(Context context) {
        this.context = context;
    }

    public static DisplayInfo getInstance() {
        return INSTANCE;
    }

    public DisplayInfo from(Context context) {
        return new DisplayInfo(context);
    }

    /** Whether the context's configuration is in night (dark) mode. */
    public boolean isDark() {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
