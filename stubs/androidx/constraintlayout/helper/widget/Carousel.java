// Stand-in for androidx.constraintlayout.helper.widget.Carousel (ConstraintLayout, not served as a jar): the
// helper that cycles items through the transition of its MotionLayout `p`.
package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class Carousel extends View {
    public MotionLayout p;

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof MotionLayout) {
            p = (MotionLayout) getParent();
        }
    }
}
