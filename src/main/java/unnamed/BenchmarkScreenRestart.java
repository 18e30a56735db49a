/*
 * Keeps every argument of one benchmarkScreen call so that the call can be repeated later. The
 * constructor captures the state, the twelve callbacks and the flags. invoke replays the call
 * against whatever composer it is handed, so each rerun gets exactly the objects of the first
 * call.
 */
package unnamed;

/** Reruns benchmarkScreen with the same arguments when its scope recomposes. */
public class BenchmarkScreenRestart implements Action2 {
    public final BenchmarkState state;
    public final Action0 onNavigate;
    public final Action1 onSelect;
    public final Action1 onToggle;
    public final Action0 onStart;
    public final Action0 onStop;
    public final Action0 onRunSuite;
    public final Action0 onShare;
    public final Action1 onInputConfirmed;
    public final Action1 onActionConfirmed;
    public final Action1 onResultConfirmed;
    public final Action0 onTopBarAction;
    public final Action2 onItemAction;
    /**
     * These are the flags of the first call. Each replay passes them with bit 0 set, whatever that
     * bit was at construction.
     */
    public final int flags;

    public BenchmarkScreenRestart(BenchmarkState state, Action0 onNavigate, Action1 onSelect, Action1 onToggle,
            Action0 onStart, Action0 onStop, Action0 onRunSuite, Action0 onShare, Action1 onInputConfirmed,
            Action1 onActionConfirmed, Action1 onResultConfirmed, Action0 onTopBarAction, Action2 onItemAction, int flags) {
        this.state = state;
        this.onNavigate = onNavigate;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onRunSuite = onRunSuite;
        this.onShare = onShare;
        this.onInputConfirmed = onInputConfirmed;
        this.onActionConfirmed = onActionConfirmed;
        this.onResultConfirmed = onResultConfirmed;
        this.onTopBarAction = onTopBarAction;
        this.onItemAction = onItemAction;
        this.flags = flags;
    }

    /**
     * The composer must be a ComposerHandle or the cast throws. The changed value passed in is not
     * forwarded, and the result is always UnitValue.INSTANCE.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        ViewHelpers.benchmarkScreen(state, onNavigate, onSelect, onToggle, onStart, onStop, onRunSuite, onShare,
                onInputConfirmed, onActionConfirmed, onResultConfirmed, onTopBarAction, onItemAction,
                (ComposerHandle) composer, flags | 1);
        return UnitValue.INSTANCE;
    }
}
