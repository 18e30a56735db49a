// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): IndexedStrategy.
package unnamed;

/**
 * A strategy constant told apart by its index.
 */
public final class IndexedStrategy {
    public final int index;

    public IndexedStrategy(int index) {
        this.index = index;
    }
}
