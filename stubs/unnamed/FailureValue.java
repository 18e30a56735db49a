// Stand-in for the billing SDK's failed-future outcome (obfuscated library code).
package unnamed;

public final class FailureValue {
    public static final FailureValue FALLBACK =
            new FailureValue(new Throwable("Failure occurred while trying to finish a future."));

    public final Throwable exception;

    public FailureValue(Throwable exception) {
        this.exception = exception;
    }
}
