/*
 * One update listener serves several animations: kind, fixed at construction, picks how target is
 * cast and what each frame changes. Kinds 0, 2 and the default read the animator's value as a
 * Float, while kind 3 ignores the animator and reads progress from the drawable's own animation. A
 * target whose type doesn't match its kind throws ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.midelor.launcherguide.GuideSetDefaultView;

public final class AnimatorUpdateDispatcher2 implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Nothing happens while the behavior's DialogCardBackground field is unset;
                // otherwise the frame's value becomes its interpolation.
                DialogCardBackground dialogCardBackground = bottomSheetBehavior.i;
                if (dialogCardBackground != null) {
                    dialogCardBackground.setInterpolation(floatValue);
                    break;
                }
                break;
            // Kind 1 changes nothing itself and only requests a redraw of the target view each
            // frame.
            case 1:
                ((View) this.target).invalidate();
                break;
            case 2:
                ((GuideSetDefaultView) this.target).animatedView.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            case 3:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.target;
                ProgressListener progressListener = animatedDrawable.progressListener;
                if (progressListener != null) {
                    progressListener.onProgress(animatedDrawable.animation.currentValue());
                    break;
                }
                break;
            default:
                // Any kind other than 0 to 3 lands here and scales the text evenly, so 1.2
                // enlarges both axes by 20%.
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextView textView = (TextView) this.target;
                textView.setScaleX(floatValue2);
                textView.setScaleY(floatValue2);
                break;
        }
    }
}
