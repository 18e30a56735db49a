package unnamed;

import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each new value to a one-argument function; in its table role
 * (Room's weak observer) it forwards table changes to a delegate while the delegate lives.
 */
public final class ObserverWrapper extends ObserverHandle implements Observer<Object> {
    public final Function1 function;
    public final int kind;
    private final TableInvalidationTracker tracker;
    private final WeakReference<ObserverHandle> delegate;

    public ObserverWrapper(Function1 function, int kind) {
        super(new String[0]);
        this.function = function;
        this.kind = kind;
        this.tracker = null;
        this.delegate = null;
    }

    public ObserverWrapper(TableInvalidationTracker tracker, ObserverHandle delegate) {
        super(delegate.tables);
        this.function = null;
        this.kind = -1;
        this.tracker = tracker;
        this.delegate = new WeakReference<>(delegate);
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }

    /** Forwards to the delegate; once it is gone, this observer removes itself. */
    @Override
    public void onTablesInvalidated(Set tables) {
        ObserverHandle target = delegate == null ? null : delegate.get();
        if (target != null) {
            target.onTablesInvalidated(tables);
        } else if (tracker != null) {
            synchronized (tracker.observerMap) {
                tracker.observerMap.remove(this);
            }
        }
    }
}
