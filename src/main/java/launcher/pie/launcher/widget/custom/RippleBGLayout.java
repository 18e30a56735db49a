/*
 * Full-size container that draws its children unchanged and takes launcher insets through
 * setInsets but ignores them. RippleBGLayoutTimer reads its defaultTimerValue constant, and
 * RippleListener declares no methods.
 */
package launcher.pie.launcher.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import launcher.pie.launcher.Insettable;

public class RippleBGLayout extends FrameLayout implements Insettable {

    public static final int defaultTimerValue = 0;

    public RippleBGLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RippleBGLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void setInsets(Rect rect) {
    }

    public interface RippleListener {
    }
}
