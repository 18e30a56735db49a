package launcher.pie.launcher.welcomeguide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The welcome guide's theme and shape choice; isChange tells whether the user changed the theme there. */
public class ThemeShapeSelectView extends FrameLayout {
    public static boolean isChange;

    public ThemeShapeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
