/*
 * Abstract Animation subclass that takes a TransformTarget and declares applyTransformation and
 * reset final, so subclasses cannot replace either hook.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public abstract class AbstractTransformAnimation extends Animation {

    public AbstractTransformAnimation(TransformTarget target) {
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        throw null;
    }

    @Override
    public final void reset() {
        super.reset();
        throw null;
    }
}
