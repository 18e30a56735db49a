package unnamed;

import androidx.transition.Transition;

/** Told of a transition's events. */
public interface TransitionObserver {
    void onTransitionEvent(Transition transition);

    void onEvent();
}
