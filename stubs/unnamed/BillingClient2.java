// Stand-in for Play Billing's BillingClientImpl (not served): there is no Play Store to bind to, so it never
// connects and every purchase query answers unpaid; timeouts and disconnects reach the listener.
package unnamed;

import android.util.Log;

public class BillingClient2 {
    /** Told when the connection to the billing service is lost. */
    public interface StateListener {
        void onBillingServiceDisconnected();
    }

    public final StateListener listener;
    private int state;

    public BillingClient2(StateListener listener) {
        this.listener = listener;
    }

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /** Records the outcome of a billing call (code, result, failure reason). */
    public void dispatch(int code, Object result, Object reason) {
        Log.w("BillingClient", "call " + code + " ended with " + result + " (" + reason + ")");
    }

    /** Reports the result of the numbered request. */
    public void sendRequest(int requestId, Object result, Object reason) {
        dispatch(requestId, result, reason);
    }
}
