/*
 * Holds one StateSource, fixed at construction.
 */
package unnamed;

public final class StateHolder2 {
    public final StateSource source;

    public StateHolder2(StateSource sellerVersion) {
        this.source = sellerVersion;
    }
}
