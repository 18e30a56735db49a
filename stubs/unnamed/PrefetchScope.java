// Stand-in for a Jetpack Compose lazy-layout prefetch piece (obfuscated).
package unnamed;

import java.util.ArrayList;

/** Collects the prefetch requests of one pass. */
public final class PrefetchScope {
    public final PrefetchState state;
    public final ArrayList requests = new ArrayList();

    public PrefetchScope(PrefetchState state) {
        this.state = state;
    }
}
