package unnamed;

import android.os.Build;

/** Feature switches (only the members the built files read). */
public final class FeatureFlags2 {
    /** Adaptive icons exist from Android 8.0 (API 26). */
    public static final boolean enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    private FeatureFlags2() {
    }
}
