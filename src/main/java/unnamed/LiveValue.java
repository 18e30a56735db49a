package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * An observable value: postValue from any thread hands the newest value to the main thread,
 * where setValue stores it and tells the observers.
 */
public class LiveValue {
    public static final Object NOT_SET = new Object();

    /** Told of each new value on the main thread. */
    public interface ValueObserver {
        void onChanged(Object value);
    }

    public final Object dataLock = new Object();
    public Object pendingData = NOT_SET;
    private Object data;
    private final ArrayList<ValueObserver> observers = new ArrayList<>();
    private final DispatchRunnable postTask = new DispatchRunnable(-1, this);

    public void observe(ValueObserver observer) {
        observers.add(observer);
    }

    public Object getValue() {
        return data;
    }

    public void setValue(Object value) {
        data = value;
        for (ValueObserver observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    public void postValue(Object value) {
        boolean post;
        synchronized (dataLock) {
            post = pendingData == NOT_SET;
            pendingData = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(postTask);
        }
    }
}
