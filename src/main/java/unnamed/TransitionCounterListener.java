/*
 * Transition listener whose behavior is fixed by its constructor. Mode 0 wraps a single
 * transition; mode 1 counts down on the TransitionSet stored in the public transition field. In
 * both modes d ends by passing this listener to C on the transition it receives.
 */
package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public final class TransitionCounterListener extends TransitionListenerAdapter {

    public final int mode;

    public TransitionCounterListener(Transition transition) {
        super();
        this.transition = transition;
        mode = 0;
    }



    public Transition transition;

    @Override
    public void b(Transition transition) {
        switch (mode) {
            case 1: {
                final TransitionSet set = (TransitionSet) this.transition;
                if (!set.I) {
                    set.O();
                    set.I = true;
                }
                return;
            }
            default:
                return;
        }
    }
    /**
     * Mode 1 sets no transition, so a TransitionSet must be stored in the field before b or d is
     * called.
     */
    public TransitionCounterListener()
    {
        super();
        mode = 1;
    }
    @Override
    public final void d(Transition transition) {
        switch (mode) {
            case 0: {
                Transition ts = this.transition;
                ts.F();
                transition.C(this);
                return;
            }
            default: {
                TransitionSet set = (TransitionSet) this.transition;
                set.H--;
                if (set.H == 0) {
                    set.I = false;
                    set.m();
                }
                transition.C(this);
                return;
            }
        }
    }

}
