// Stand-in for androidx.lifecycle.LiveData (AndroidX Lifecycle LiveData, an AAR here): a value whose observers are
// told of each change while their owner is started (always, for observeForever); an owner's observers are
// dropped when it is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final LinkedHashMap<Observer<? super T>, Wrapper> observers = new LinkedHashMap<>();
    private Object data = NOT_SET;
    private int version = -1;

    public LiveData() {
    }

    public LiveData(T value) {
        data = value;
        version = 0;
    }

    private final class Wrapper implements LifecycleEventObserver {
        final Observer<? super T> observer;
        final LifecycleOwner owner;
        int lastVersion = -1;

        Wrapper(Observer<? super T> observer, LifecycleOwner owner) {
            this.observer = observer;
            this.owner = owner;
        }

        boolean active() {
            return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            } else {
                considerNotify(this);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(Wrapper wrapper) {
        if (wrapper.active() && wrapper.lastVersion < version) {
            wrapper.lastVersion = version;
            wrapper.observer.onChanged((T) data);
        }
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // An observer already added is ignored here whatever its owner; AndroidX throws
        // IllegalArgumentException when the owner differs.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) {
            return;
        }
        Wrapper wrapper = new Wrapper(observer, owner);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<? super T> observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        Wrapper wrapper = new Wrapper(observer, null);
        observers.put(observer, wrapper);
        considerNotify(wrapper);
    }

    public void removeObserver(Observer<? super T> observer) {
        Wrapper wrapper = observers.remove(observer);
        if (wrapper != null && wrapper.owner != null) {
            wrapper.owner.getLifecycle().removeObserver(wrapper);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    /**
     * There is no main-thread check in this stub; AndroidX setValue throws IllegalStateException
     * off the main thread.
     */
    protected void setValue(T value) {
        version++;
        data = value;
        for (Wrapper wrapper : new ArrayList<>(observers.values())) {
            considerNotify(wrapper);
        }
    }

    protected void postValue(final T value) {
        // Each post sets its own value in turn here; AndroidX keeps only the last value posted
        // before the main thread runs it.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }
}
