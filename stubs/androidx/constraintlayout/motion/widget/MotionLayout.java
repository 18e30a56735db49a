// Stand-in for androidx.constraintlayout.motion.widget.MotionLayout (ConstraintLayout, not served as a jar): holds
// the transition progress (0..1) and the fling velocity `e`; no constraint sets are solved.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MotionLayout extends ConstraintLayout {
    /** A progress asked for before the layout was measured, applied by {@link #a()}. */
    public final class StateCache {
        float pendingProgress = Float.NaN;

        public void a() {
            if (!Float.isNaN(pendingProgress)) {
                float p = pendingProgress;
                pendingProgress = Float.NaN;
                setProgress(p);
            }
        }
    }

    public float e;
    public final StateCache f0 = new StateCache();
    private float progress;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float value) {
        if (!isLaidOut()) {
            f0.pendingProgress = value;
            return;
        }
        progress = Math.max(0f, Math.min(1f, value));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }
}
