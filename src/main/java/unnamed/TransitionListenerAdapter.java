/*
 * Base listener with empty callbacks for subclasses to override selectively; the final notifyStart
 * and notifyEnd only forward to onStart and onEnd, so subclasses customise those hooks instead.
 */
package unnamed;

import androidx.transition.Transition;

public abstract class TransitionListenerAdapter implements TransitionListener {
    @Override
    public void onCancel() {

    }

    @Override
    public void onStart(Transition transition) {

    }

    @Override
    public final void notifyStart(Transition transition) {
        onStart(transition);
    }

    @Override
    public void onEnd(Transition transition) {

    }

    @Override
    public final void notifyEnd(Transition transition) {
        onEnd(transition);
    }

    @Override
    public void onPause(Transition transition) {

    }

    @Override
    public void onResume() {

    }
}
