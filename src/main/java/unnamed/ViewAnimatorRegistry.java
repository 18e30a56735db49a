package unnamed;

import java.util.WeakHashMap;

/** The property animators started for views, kept weakly per view. */
public final class ViewAnimatorRegistry {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewAnimatorRegistry() {
    }
}
