package unnamed;

import android.content.Context;

/** The icon stroke manager: the provider the chosen stroke is written to (see the picker). */
public final class IconStrokeManager extends OptionWriter {
    private static IconStrokeManager instance;

    private IconStrokeManager(Context context) {
        super(context);
    }

    public static synchronized IconStrokeManager getInstance(Context context) {
        if (instance == null) {
            instance = new IconStrokeManager(context);
        }
        return instance;
    }
}
