// Stand-in for one pending Play Billing request (not served): its id, its client and its result callback.
package unnamed;

public class BillingTask {
    /** Receives the request's result. */
    public interface ResultCallback {
        void onResult(Object result);
    }

    public final BillingClient2 client;
    public final int requestId;
    private final ResultCallback callback;

    public BillingTask(BillingClient2 client, int requestId, ResultCallback callback) {
        this.client = client;
        this.requestId = requestId;
        this.callback = callback;
    }

    public void onResult(Object result) {
        callback.onResult(result);
    }
}
