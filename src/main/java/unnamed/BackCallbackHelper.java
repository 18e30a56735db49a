/*
 * Registers one back-invoked callback for a listener on a view's dispatcher and later removes it,
 * holding it in callback between the two calls.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import j$.util.Objects;

public class BackCallbackHelper {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackPressListener listener) {
        Objects.requireNonNull(listener);
        return new BackCallbackAdapter(1, listener);
    }

    public void register(BackPressListener listener, View view, boolean z) {
        // A second register while one is held is ignored; without a dispatcher nothing is kept, so
        // a later call can try again.
        if (callback == null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                // 1000000 and 0 match the platform's overlay and default priorities, so z puts
                // this callback ahead of default ones.
                int priority = z ? 1000000 : 0;
                OnBackInvokedCallback createCallback = createCallback(listener);
                callback = createCallback;
                dispatcher.registerOnBackInvokedCallback(priority, createCallback);
            }
        }
    }

    public void unregister(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // Without a dispatcher the held callback stays set, and register keeps skipping until an
        // unregister succeeds.
        if (dispatcher == null) {
            return;
        }
        dispatcher.unregisterOnBackInvokedCallback(callback);
        callback = null;
    }
}
