package unnamed;

/** Created with each admob loader; it keeps no state of its own. */
public final class AdStateTracker {
}
