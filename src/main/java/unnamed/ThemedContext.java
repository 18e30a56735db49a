package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context with a theme laid over its own. */
public final class ThemedContext extends ContextThemeWrapper {

    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
