package unnamed;

import android.app.Activity;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Kind 0, the manual trace card's: each time the autotest screen resumes, a trace start that waited
 * for the overlay permission runs once the permission is there, and the card's switch shows
 * whether a trace is open.
 */
public final class TraceLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final MutableValue state;

    public TraceLifecycleObserver(int kind, MutableValue state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_RESUME) {
            return;
        }
        ActivityCallback waiting = AutotestHooks.pendingCallback;
        if (waiting != null && Settings.canDrawOverlays((Activity) source)) {
            AutotestHooks.pendingCallback = null;
            waiting.invoke((Activity) source);
        }
        state.setValue(ManualTraceSession.sessionDir != null);
    }
}
