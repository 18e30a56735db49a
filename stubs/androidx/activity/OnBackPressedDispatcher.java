// Stand-in for androidx.activity.OnBackPressedDispatcher (AndroidX Activity): hands a back press to the last
// added enabled callback.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public final class OnBackPressedDispatcher {
    private final List<OnBackPressedCallback> mCallbacks = new ArrayList<>();

    OnBackPressedDispatcher() {
    }

    /** The callbacks live as long as the owner activity, whose dispatcher this is. */
    public void addCallback(ComponentActivity owner, OnBackPressedCallback callback) {
        mCallbacks.add(callback);
    }

    /** True when a callback took the back press. */
    boolean dispatch() {
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = mCallbacks.get(i);
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
