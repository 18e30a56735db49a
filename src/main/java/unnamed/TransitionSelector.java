package unnamed;

/** Resolves the pair that a spec calls for. */
public interface TransitionSelector {
    ValuePair resolvePair(ThemeSpec theme);
}
