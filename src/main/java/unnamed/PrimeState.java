package unnamed;

/**
 * Premium state shared by the launcher and the theme store: testPrime is set from the test
 * marker file that OsUtil.loadTestPrimeFlag looks for.
 */
public final class PrimeState {
    public static boolean testPrime;

    private PrimeState() {
    }
}
