/*
 * Builds three float keyframe animations from a ShapeSpec, registers each with the layer context
 * and subscribes to all three. A value change from any of the three is then relayed to every
 * listener added through addListener. This lets one subscriber follow all three properties
 * together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeListener implements ContentModel, AnimationListener {
    public final ArrayList listeners = new ArrayList();
    public final boolean flag;
    public final int mode;
    public final FloatAnimation firstAnimation;
    public final FloatAnimation secondAnimation;
    public final FloatAnimation thirdAnimation;

    public CompositeListener(LayerAnimationContext layerAnimationContext, ShapeSpec spec) {
        this.flag = spec.flag;
        this.mode = spec.mode;
        KeyframeAnimation first = spec.first.createAnimation();
        // The cast assumes createAnimation returns a FloatAnimation. Any other type fails here
        // with a ClassCastException.
        this.firstAnimation = (FloatAnimation) first;
        KeyframeAnimation second = spec.second.createAnimation();
        this.secondAnimation = (FloatAnimation) second;
        KeyframeAnimation third = spec.third.createAnimation();
        this.thirdAnimation = (FloatAnimation) third;
        layerAnimationContext.addAnimation(first);
        layerAnimationContext.addAnimation(second);
        layerAnimationContext.addAnimation(third);
        // The listeners are attached after the fields are assigned, so a callback can never
        // observe this object before it is fully built.
        first.addListener(this);
        second.addListener(this);
        third.addListener(this);
    }

    @Override
    public final void onValueChanged() {
        // The size is read again on each pass, so a listener added during dispatch is also called
        // in the same pass.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    /**
     * Content lists are ignored; this object only relays changes.
     */
    @Override
    public final void setContents(List list, List list2) {
    }

    public final void addListener(AnimationListener listener) {
        this.listeners.add(listener);
    }
}
