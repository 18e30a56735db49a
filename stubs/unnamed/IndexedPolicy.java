// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): IndexedPolicy.
package unnamed;

/**
 * State mutation policy chosen by index: 0 compares values with equals, 1 treats every write as
 * a change.
 */
public final class IndexedPolicy implements MutationPolicy {
    public final int index;

    public IndexedPolicy(int index) {
        this.index = index;
    }

    @Override
    public boolean equivalent(Object first, Object second) {
        if (index == 0) {
            return first == null ? second == null : first.equals(second);
        }
        return false;
    }

    @Override
    public String toString() {
        return index == 0 ? "StructuralEqualityPolicy" : "NeverEqualPolicy";
    }
}
