package unnamed;

import androidx.transition.Transition;

/** Hands one transition event to a listener. */
public interface TransitionEventSink {
    void notifyListener(TransitionObserver listener, Transition transition, boolean isReverse);
}
