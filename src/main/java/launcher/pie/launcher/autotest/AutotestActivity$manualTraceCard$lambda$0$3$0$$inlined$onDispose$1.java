package launcher.pie.launcher.autotest;

import androidx.lifecycle.LifecycleObserver;

import unnamed.LifecycleSource;

/** What the manual trace card hands back when it starts following the screen's lifecycle: dispose stops it. */
public final class AutotestActivity$manualTraceCard$lambda$0$3$0$$inlined$onDispose$1 {
    public final LifecycleSource owner;
    public final LifecycleObserver observer;

    public AutotestActivity$manualTraceCard$lambda$0$3$0$$inlined$onDispose$1(LifecycleSource owner, LifecycleObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    public void dispose() {
        owner.getLifecycle().removeObserver(observer);
    }
}
