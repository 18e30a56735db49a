/*
 * Bundles what one billing connection needs: the app context, the billing manager, a callbacks
 * listener and two query flows, one built with true and one with false. connected starts false and
 * pendingResult starts from a shared static value.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzcf;

import launcher.pie.launcher.billing.BillingManager;

public final class BillingSession {
    public final Context context;
    public final BillingManager billingManager;
    public final Listener2 listener;
    public boolean connected;
    public final QueryFlow inAppFlow;
    public final QueryFlow subsFlow;
    public zzcf pendingResult;

    public BillingSession(Context appContext, BillingManager billingManager, BillingCallbacks listener) {
        // Reading the static field makes sure zzcf is initialized
        int initMarker = zzcf.c;
        this.pendingResult = com.google.android.gms.internal.play_billing.b.j;
        this.context = appContext;
        this.billingManager = billingManager;
        this.listener = listener;
        // The flows are created last, so each receives this session with every other field already
        // assigned.
        this.inAppFlow = new QueryFlow(this, true);
        this.subsFlow = new QueryFlow(this, false);
    }
}
