/*
 * Transition listener that, when a transition starts, passes each non-null replacement value and
 * its target list to fragmentTransitionImpl.replaceTargets with null as the third argument, first
 * firstInValue and then lastInValue. A null value skips its list. When the transition ends, the
 * listener passes itself to transition.C.
 */
package unnamed;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class TransitionSetListener extends TransitionListenerAdapter {
    public final FragmentTransitionImpl fragmentTransitionImpl;
    public final Object firstInValue;
    public final ArrayList firstTargets;
    public final Object lastInValue;
    public final ArrayList lastTargets;

    public TransitionSetListener(FragmentTransitionImpl fragmentTransitionImpl, Object firstInValue, ArrayList firstTargets, Object lastInValue, ArrayList lastTargets) {
        this.fragmentTransitionImpl = fragmentTransitionImpl;
        this.firstInValue = firstInValue;
        this.firstTargets = firstTargets;
        this.lastInValue = lastInValue;
        this.lastTargets = lastTargets;
    }

    @Override
    public final void onStart(Transition transition) {
        Object replaceObject = this.firstInValue;
        if (replaceObject != null) {
            this.fragmentTransitionImpl.replaceTargets(replaceObject, this.firstTargets, null);
        }
        replaceObject = this.lastInValue;
        if (replaceObject != null) {
            this.fragmentTransitionImpl.replaceTargets(replaceObject, this.lastTargets, null);
        }
    }

    @Override
    public final void onEnd(Transition transition) {
        transition.C(this);
    }
}
