// Stand-in for AndroidX ResourcesCompat's per-thread scratch TypedValue (obfuscated).
package unnamed;

import android.util.TypedValue;

public final class ThreadLocalHolder {
    public static final ThreadLocal<TypedValue> value = new ThreadLocal<>();

    private ThreadLocalHolder() {
    }
}
