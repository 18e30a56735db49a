// Stand-in for the billing SDK's cancelled-future outcome (obfuscated library code).
package unnamed;

public final class CancellationValue {
    public final boolean wasInterrupted;

    public CancellationValue(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
