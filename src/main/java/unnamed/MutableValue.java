package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable state value. A write that the policy finds equivalent to the current value is
 * dropped; any other write is stored and each observer runs with the new value.
 */
public class MutableValue implements StateValue {
    private final ComposeConstants policy;
    private final List<Action1> observers = new ArrayList<>();
    private Object value;

    public MutableValue(Object value, ComposeConstants policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        if (policy != null && policy.equivalent(value, newValue)) {
            return;
        }
        value = newValue;
        for (Action1 observer : new ArrayList<>(observers)) {
            observer.invoke(newValue);
        }
    }

    public void addObserver(Action1 observer) {
        observers.add(observer);
    }
}
