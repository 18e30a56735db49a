// Stand-in for the layout params of androidx.coordinatorlayout.widget.CoordinatorLayout (AndroidX,
// not served as a jar; the callers use its obfuscated name): frame layout params plus the child's
// behavior (a), none by default.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class c extends FrameLayout.LayoutParams {
    public Object a;

    public c(int width, int height) {
        super(width, height);
    }

    public c(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public c(ViewGroup.LayoutParams source) {
        super(source);
    }
}
