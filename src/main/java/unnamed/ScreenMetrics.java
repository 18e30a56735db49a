package unnamed;

/**
 * The wallpaper picker's service locator: its injector, wallpaper access and a fresh job for
 * a scope of its coroutines; also the screen width, theme attribute lookups and the thread's state
 * snapshot.
 */
public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    public static WallpaperInjector getInjector() {
        return WallpaperInjector.getInstance();
    }

    /** Wallpaper access not yet bound to a context; forContext binds it. */
    public static WallpaperAccess wallpaperService() {
        return new WallpaperAccess(null);
    }

    public static JobHandle newJob() {
        return new JobHandle();
    }

    /** The screen's width in pixels. */
    public static int screenWidth = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    public static float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;

    /** What the context's theme gives the attribute, or null when the theme does not set it. */
    public static android.util.TypedValue resolveAttr(int attr, android.content.Context context) {
        android.util.TypedValue value = new android.util.TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    private static final ThreadLocal<StateSnapshot> currentSnapshot = new ThreadLocal<>();

    /** The state snapshot this thread works in, or null. */
    public static StateSnapshot currentSnapshot() {
        return currentSnapshot.get();
    }

    /** Makes the snapshot this thread's current one; returns the one it replaces. */
    public static StateSnapshot makeCurrent(StateSnapshot snapshot) {
        StateSnapshot previous = currentSnapshot.get();
        currentSnapshot.set(snapshot);
        return previous;
    }

    /** Puts back the snapshot that makeCurrent replaced. */
    public static void restoreCurrent(StateSnapshot snapshot, StateSnapshot previous, ActionFunction observer) {
        currentSnapshot.set(previous);
    }

    private static final ScreenMetrics INSTANCE = new ScreenMetrics();

    public static ScreenMetrics getInstance() {
        return INSTANCE;
    }

    /** The screen the context shows on. */
    public Screen forContext(android.content.Context context) {
        return new Screen(context);
    }

    /** Whether a screen is large enough for the picker's side-by-side panes (smallest width 600dp or more). */
    public static final class Screen {
        private final android.content.Context context;

        public Screen(android.content.Context context) {
            this.context = context;
        }

        public boolean isLargeScreen() {
            return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        }

        public boolean isEnabled() {
            return isLargeScreen();
        }
    }

    /** Whether a purchase was confirmed by billing (which answers unpaid here), so false. */
    public static boolean purchased;

    /** How far the value lies from the nearest of the numbers; infinity when there are none. */
    public static double evaluate(double value, java.util.List numbers) {
        double best = Double.POSITIVE_INFINITY;
        for (Object number : numbers) {
            best = Math.min(best, Math.abs(value - ((Number) number).doubleValue()));
        }
        return best;
    }
}
