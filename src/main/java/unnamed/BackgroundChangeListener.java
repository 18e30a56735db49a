/*
 * Forwards background-state changes to the registered apps: when the process comes back to the
 * foreground, every listener entry of each app with resource management enabled makes its owner's
 * callback run onForeground, and going to the background does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundChangeListener implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference instance = new AtomicReference<>();

    @Override
    public final void a(boolean background) {
        synchronized (AppInstance.LOCK) {
            // Iterates a copy of the instance values, so changes to the map made during the
            // callbacks do not affect this loop.
            for (AppInstance app : new ArrayList<>(AppInstance.INSTANCES.values())) {
                if (app.resourceManagementEnabled.get()) {
                    for (BackgroundListenerEntry entry : (CopyOnWriteArrayList<BackgroundListenerEntry>) app.backgroundListeners) {
                        AppInstance owner = entry.app;
                        if (!background) {
                            ((ForegroundCallback) owner.callbackRef.get()).onForeground();
                        }
                    }
                }
            }
        }
    }
}
