// Stand-in for a Jetpack Compose lazy-layout prefetch piece (obfuscated).
package unnamed;

/** An item with its index in the list. */
public final class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
