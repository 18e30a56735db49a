package unnamed;

import java.util.WeakHashMap;

/** The views' property animators, kept per view while the view lives. */
public final class ViewAnimatorCompat {
    public static final WeakHashMap tagMap = new WeakHashMap();

    private ViewAnimatorCompat() {
    }
}
