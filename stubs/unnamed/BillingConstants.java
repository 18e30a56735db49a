// Stand-in for Play Billing's canned results (not served): the result reported when a request times out.
package unnamed;

public final class BillingConstants {
    /** Response code -3, SERVICE_TIMEOUT. */
    public static final Object timeoutResponse = Integer.valueOf(-3);

    private BillingConstants() {
    }
}
