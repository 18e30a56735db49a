// Stand-in for androidx.lifecycle.LifecycleRegistry (AndroidX Lifecycle runtime, an AAR here): holds an owner's
// state and tells its observers each event on the way to a new state.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final ArrayList<LifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Adding the same observer twice keeps two entries in this stub; AndroidX ignores an
        // observer it already holds.
        observers.add(observer);
        State reached = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        while (reached.compareTo(state) < 0 && observers.contains(observer)) {
            Event event = Event.upFrom(reached);
            reached = event.getTargetState();
            dispatch(observer, event);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * There is no main-thread check in this stub; AndroidX throws when this is called off the main
     * thread.
     */
    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(State next) {
        while (state.compareTo(next) < 0) {
            Event event = Event.upFrom(state);
            state = event.getTargetState();
            for (LifecycleObserver o : new ArrayList<>(observers)) {
                dispatch(o, event);
            }
        }
        while (state.compareTo(next) > 0) {
            Event event = Event.downFrom(state);
            state = event.getTargetState();
            for (LifecycleObserver o : new ArrayList<>(observers)) {
                dispatch(o, event);
            }
        }
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        // Lifecycling (lifecycle-common) also serves DefaultLifecycleObserver and @OnLifecycleEvent observers.
        Lifecycling.lifecycleEventObserver(observer).onStateChanged(owner, event);
    }
}
