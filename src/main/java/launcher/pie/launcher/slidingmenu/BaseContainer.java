package launcher.pie.launcher.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card of the sidebar. The sidebar tells each card when it opens and closes, and when it goes.
 */
public abstract class BaseContainer extends FrameLayout {
    public BaseContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onSlidMenuOpened() {
    }

    public void onSlidMenuClosed() {
    }

    public void onDestroy() {
    }
}
