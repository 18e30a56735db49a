package launcher.pie.launcher.iconshape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The tip shown over the home screen after an icon theme is applied; a tap on it closes it.
 */
public class IconThemeApplyTips extends FrameLayout {
    public IconThemeApplyTips(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Closes the tip: it leaves its parent. */
    public static void handleClick(IconThemeApplyTips tips) {
        if (tips.getParent() instanceof ViewGroup) {
            ((ViewGroup) tips.getParent()).removeView(tips);
        }
    }
}
