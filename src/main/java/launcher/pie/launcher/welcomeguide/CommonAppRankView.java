package launcher.pie.launcher.welcomeguide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The welcome guide's list of most used apps; isSelectCommonShortcut tells whether the user chose their shortcuts there. */
public class CommonAppRankView extends FrameLayout {
    public static boolean isSelectCommonShortcut;

    public CommonAppRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
