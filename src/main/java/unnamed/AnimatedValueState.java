/*
 * Holds one animatable value and the machinery to change it. The constructor builds an
 * AnimationStateHolder seeded with the start value, snapshot states for the value and a running
 * flag, a MutationMutex, and bounds sized to the velocity vector. clampToBounds turns a value into
 * a vector with spec.toVector, clamps each component into [lowerBound, upperBound] and converts
 * back with fromVector only when something changed. animateTo and snapTo both route their work
 * through MutationMutex.mutate on the shared mutex. resetAnimation zeroes the velocity, sets the
 * frame time to Long.MIN_VALUE and clears the running flag.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class AnimatedValueState {
    public final Object initialValue;
    public final AnimVector defaultLowerBound;
    public final AnimVector defaultUpperBound;
    public final AnimVector lowerBound;
    public final AnimVector upperBound;
    public final AnimationStateHolder animationState;
    public final ParcelableSnapshotMutableState valueState;
    public final ParcelableSnapshotMutableState runningState;
    public final AnimationState2 spec;
    public final MutationMutex mutatorMutex;

    public AnimatedValueState(Object obj, AnimationState2 animationState2, Object obj2) {
        this.spec = animationState2;
        this.initialValue = obj2;
        this.animationState = new AnimationStateHolder(animationState2, obj, null, 60);
        Boolean bool = Boolean.FALSE;
        ComposerKeys composerKeys = ComposerKeys.DEFAULT_POLICY;
        this.runningState = BitmapUtils.createState(bool, composerKeys);
        this.valueState = BitmapUtils.createState(obj, composerKeys);
        this.mutatorMutex = new MutationMutex();
        new PathSpec(obj2);
        AnimVector velocity = this.animationState.velocity;
        // The default bounds follow the velocity vector's class: 1D, 2D and 3D get their own
        // constants, and any other vector type falls through to the 4D ones.
        this.defaultLowerBound = velocity instanceof AnimVector1D ? AppUtils.LOWER_BOUND_1D : velocity instanceof AnimVector2D ? AppUtils.LOWER_BOUND_2D : velocity instanceof AnimVector3D ? AppUtils.LOWER_BOUND_3D : AppUtils.LOWER_BOUND_4D;
        this.defaultUpperBound = velocity instanceof AnimVector1D ? AppUtils.UPPER_BOUND_1D : velocity instanceof AnimVector2D ? AppUtils.UPPER_BOUND_2D : velocity instanceof AnimVector3D ? AppUtils.UPPER_BOUND_3D : AppUtils.UPPER_BOUND_4D;
        // Both bounds start out as the defaults and are final, so clampToBounds compares them
        // against these same objects.
        this.lowerBound = this.defaultLowerBound;
        this.upperBound = this.defaultUpperBound;
    }

    public static final Object clampToBounds(AnimatedValueState animatedValueState, Object obj) {
        AnimationState2 anim = animatedValueState.spec;
        AnimVector upperBound = animatedValueState.upperBound;
        AnimVector lowerBound = animatedValueState.lowerBound;
        // When both bounds pass the hd2.i check against the defaults, the value is returned as is
        // and no vector conversion happens.
        if (hd2.i(lowerBound, animatedValueState.defaultLowerBound) && hd2.i(upperBound, animatedValueState.defaultUpperBound)) {
            return obj;
        }
        AnimVector vector = (AnimVector) anim.toVector.invoke(obj);
        boolean outOfBounds = false;
        int i = 0;
        // Each component index from 0 to size-1 is checked, and an out-of-range component is
        // clamped in place. For example, with bounds 0 and 1, a component of 1.5 becomes 1.0 and
        // sets outOfBounds.
        for (int size = vector.getSize(); i < size; size = size) {
            if (vector.get(i) < lowerBound.get(i) || vector.get(i) > upperBound.get(i)) {
                outOfBounds = true;
                vector.set(MathUtils.clamp(vector.get(i), lowerBound.get(i), upperBound.get(i)), i);
            }
            i++;
        }
        // The caller gets back the very same object when no component was clamped, and a value
        // rebuilt from the clamped vector otherwise.
        return outOfBounds ? anim.fromVector.invoke(vector) : obj;
    }

    public static final void resetAnimation(AnimatedValueState animatedValueState) {
        AnimationStateHolder holder = animatedValueState.animationState;
        holder.velocity.reset();
        holder.lastFrameTime = Long.MIN_VALUE;
        animatedValueState.runningState.setValue(false);
    }

    /**
     * Builds a TargetAnimation that runs from currentValue() to obj, using the present velocity as
     * its start. It then passes that animation, the velocity value and lastFrameTime to the block
     * that mutate runs under the shared mutex.
     */
    public static Object animateTo(AnimatedValueState animatedValueState, Object obj, MotionSpec animationSpec, ActionFunction function2, Continuation2 function0, int i) {
        Object objInvoke0 = animatedValueState.spec.fromVector.invoke(animatedValueState.animationState.velocity);
        // A set bit 8 in i drops function2, so for example i = 8 passes a null continuation on.
        ActionFunction continuation = (i & 8) != 0 ? null : function2;
        Object objCurrentValue = animatedValueState.currentValue();
        AnimationState2 anim = animatedValueState.spec;
        TargetAnimation targetAnimation = new TargetAnimation(animationSpec, anim, objCurrentValue, obj, (AnimVector) anim.toVector.invoke(objInvoke0));
        long lastFrameTime = animatedValueState.animationState.lastFrameTime;
        return MutationMutex.mutate(animatedValueState.mutatorMutex, new qe(animatedValueState, objInvoke0, targetAnimation, lastFrameTime, continuation, null), function0);
    }

    /**
     * Reads the value kept inside animationState, not the valueState field of this class.
     */
    public final Object currentValue() {
        return this.animationState.valueState.getValue();
    }

    public final Object snapTo(Continuation2 function0, Object obj) {
        re snapBlock = new re(this, obj, null);
        Object result = MutationMutex.mutate(this.mutatorMutex, snapBlock, function0);
        // The COROUTINE_SUSPENDED marker from mutate is passed straight up; any other result is
        // replaced by t55.a.
        if (result == it0.COROUTINE_SUSPENDED) {
            return result;
        }
        return t55.a;
    }

    public AnimatedValueState(Object obj, AnimationState2 animationState2, Object obj2, int i) {
        // A set bit 4 in i replaces obj2 with null before the main constructor runs.
        this(obj, animationState2, (i & 4) != 0 ? null : obj2);
    }
}
