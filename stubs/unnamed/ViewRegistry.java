// Stand-in for AndroidX core's ViewCompat view map (obfuscated): views with state kept beside them.
package unnamed;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
