/*
 * Animates a TextView's horizontal scale during an AndroidX transition. The capture methods record
 * the view's scaleX under one key for both the start and end scenes. createAnimator compares the
 * two values and, when they differ, returns a ValueAnimator between them whose updates go to the
 * end-scene TextView. Views that are not TextViews are ignored throughout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

public final class TextScaleTransition extends Transition {
    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Only scaleX is recorded; any vertical scale is not captured.
            transitionValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            transitionValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        // A view present in just one scene has no counterpart to animate, so no animator is made.
        if (transitionValues == null || transitionValues2 == null) {
            return null;
        }
        View view = transitionValues.view;
        if (!(view instanceof TextView)) {
            return null;
        }
        View view2 = transitionValues2.view;
        if (!(view2 instanceof TextView)) {
            return null;
        }
        TextView textView = (TextView) view2;
        Map hashMap = transitionValues.values;
        Map hashMap2 = transitionValues2.values;
        // A missing value counts as scale 1, so a view captured in only one scene still compares
        // against the default scale.
        float floatValue = hashMap.get("android:textscale:scale") != null ? ((Float) hashMap.get("android:textscale:scale")).floatValue() : 1.0f;
        float floatValue2 = hashMap2.get("android:textscale:scale") != null ? ((Float) hashMap2.get("android:textscale:scale")).floatValue() : 1.0f;
        // Equal scales need no animation; returning null lets the transition skip this view.
        if (floatValue == floatValue2) {
            return null;
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(floatValue, floatValue2);
        // The listener targets the end-scene view, so the animation plays on the view that stays
        // on screen.
        ofFloat.addUpdateListener(new AnimatorUpdateDispatcher2(4, textView));
        return ofFloat;
    }
}
