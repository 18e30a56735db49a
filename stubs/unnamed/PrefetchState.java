// Stand-in for a Jetpack Compose lazy-layout prefetch piece (obfuscated).
package unnamed;

/** The prefetch state: its target (null while the layout is not attached) and the layout's measurements. */
public final class PrefetchState {
    public PrefetchTarget target;
    public Object metrics;
}
