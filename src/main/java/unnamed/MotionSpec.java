/*
 * Holds per-property animation data read from an animator resource: for each property name, a
 * MotionTiming and the PropertyValuesHolder array of the source ObjectAnimator. fromAttribute
 * resolves a style attribute to a resource, fromResource inflates it, and fromAnimators fills both
 * maps. createAnimator later rebuilds an ObjectAnimator for one property from cloned holders and
 * the stored timing. Equality and hashing use timings only.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

public final class MotionSpec {

    /**
     * Keyed by property name; propertyValues uses the same keys, and createAnimator needs an entry
     * in both.
     */
    public final ArrayMapWrapper timings;
    public final ArrayMapWrapper propertyValues;

    public MotionSpec() {
        this.timings = new ArrayMapWrapper(0);
        this.propertyValues = new ArrayMapWrapper(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Two specs with equal timings are equal even if their property values differ, which
            // matches hashCode.
            return !(other instanceof MotionSpec) ? false : this.timings.equals(((MotionSpec) other).timings);
        }
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(MotionSpec.class.getName());
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" timings: ");
        sb.append(this.timings);
        sb.append("}\n");
        return sb.toString();
    }

    public final MotionTiming getTiming(String contextString) {
        // A missing name is reported through DebugLog.reportMissing and gives null, which
        // createAnimator does not check.
        if (this.timings.get(contextString) != null) {
            return (MotionTiming) this.timings.get(contextString);
        } else {
            DebugLog.reportMissing();
            return null;
        }
    }

    public final boolean hasPropertyValues(String contextString) {
        return this.propertyValues.get(contextString) != null;
    }

    public final void putPropertyValues(String contextString, PropertyValuesHolder[] values) {
        this.propertyValues.put(contextString, values);
    }

    /**
     * Each holder is cloned so every animator built from this spec works on its own holder objects
     * rather than the stored ones.
     */
    public final PropertyValuesHolder[] clonePropertyValues(String contextString) {
        if (this.hasPropertyValues(contextString)) {
            PropertyValuesHolder[] holders = (PropertyValuesHolder[]) this.propertyValues.get(contextString);
            PropertyValuesHolder[] copies = new PropertyValuesHolder[holders.length];

            for (int i = 0; i < holders.length; ++i) {
                copies[i] = holders[i].clone();
            }

            return copies;
        } else {
            DebugLog.reportMissing();
            return null;
        }
    }

    public final ObjectAnimator createAnimator(String contextString, Object target, Property property) {
        // Both the values and the timing for contextString must exist. A missing timing makes the
        // apply call below fail after the gap has been reported.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, this.clonePropertyValues(contextString));
        animator.setProperty(property);
        this.getTiming(contextString).apply(animator);
        return animator;
    }

    public static MotionSpec fromAttribute(Context context, TypedArray attributes, int index) {
        // A resource id of 0 means the attribute holds no reference, so null is returned just as
        // when the attribute is absent.
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                return fromResource(resourceId, context);
            }
        }

        return null;
    }

    public static MotionSpec fromResource(int resId, Context context) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, resId);
            // Only the set's direct children are used. A nested AnimatorSet among them is not an
            // ObjectAnimator and is rejected in fromAnimators.
            if (animator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) animator).getChildAnimations());
            }

            if (animator != null) {
                ArrayList list = new ArrayList();
                list.add(animator);
                return fromAnimators(list);
            }
            return null;
        } catch (Exception e) {
            Integer.toHexString(resId);
            return null;
        }
    }

    public static MotionSpec fromAnimators(ArrayList animators) {
        MotionSpec spec = new MotionSpec();
        int size = animators.size();

        for (int i = 0; i < size; ++i) {
            Animator animator = (Animator) animators.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                // Entries are keyed by property name, so a later animator for the same property
                // overwrites both its values and its timing.
                spec.putPropertyValues(objectAnimator.getPropertyName(), objectAnimator.getValues());
                String propertyName = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // AccelerateDecelerate and null both map to
                // InterpolationUtils.defaultInterpolator, and the plain accelerate and decelerate
                // interpolators map to their InterpolationUtils counterparts. Any other
                // interpolator is kept as is.
                if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
                    interpolator = InterpolationUtils.defaultInterpolator;
                } else if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = InterpolationUtils.accelerateInterpolator;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = InterpolationUtils.decelerateInterpolator;
                }

                MotionTiming timing = new MotionTiming();
                // 0 and 1 (ValueAnimator.RESTART) are overwritten below from the animator. The map
                // holds this same object, so the values set after put are the ones stored.
                timing.repeatCount = 0;
                timing.repeatMode = 1;
                timing.delay = startDelay;
                timing.duration = duration;
                timing.interpolator = interpolator;
                spec.timings.put(propertyName, timing);
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
            } else {
                // A non-ObjectAnimator goes to TypeSwitchHelper.throwIllegalArgument; if that
                // returns, the whole spec is dropped as null.
                TypeSwitchHelper.throwIllegalArgument(animator, "Animator must be an ObjectAnimator: ");
                return null;
            }
        }

        return spec;
    }
}
