package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.Window;

/**
 * Gives an activity's status and navigation bars its theme's background colour, with dark icons
 * on a light background and white ones on a dark background.
 */
public final class ActivityThemer {
    private ActivityThemer() {
    }

    public static void apply(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        int background = a.getColor(0, Color.WHITE);
        a.recycle();
        Window window = activity.getWindow();
        window.setStatusBarColor(background);
        window.setNavigationBarColor(background);
        boolean light = Color.luminance(background) > 0.5f;
        AdFlags.setLightStatusBar(window.getDecorView(), light);
    }
}
