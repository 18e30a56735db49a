/*
 * Captures actionBar's arguments so the composer can call it again. invoke replays them unchanged
 * with the composer it is handed.
 */
package unnamed;

/** Reruns actionBar with the same arguments when its scope recomposes. */
public class ActionBarRestart implements Action2 {
    public final int count;
    public final boolean running;
    public final Action0 onCountClick;
    public final Action0 onPrimary;
    public final Action0 onFirstIcon;
    public final Action0 onSecondIcon;
    public final int flags;

    public ActionBarRestart(int count, boolean running, Action0 onCountClick, Action0 onPrimary, Action0 onFirstIcon,
            Action0 onSecondIcon, int flags) {
        this.count = count;
        this.running = running;
        this.onCountClick = onCountClick;
        this.onPrimary = onPrimary;
        this.onFirstIcon = onFirstIcon;
        this.onSecondIcon = onSecondIcon;
        this.flags = flags;
    }

    /**
     * The first argument must be a ComposerHandle, or the cast fails. The changed argument is not
     * used.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        ViewHelpers.actionBar(count, running, onCountClick, onPrimary, onFirstIcon, onSecondIcon, (ComposerHandle) composer,
                flags | 1);
        return UnitValue.INSTANCE;
    }
}
