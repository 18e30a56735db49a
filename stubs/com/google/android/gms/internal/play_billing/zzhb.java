// Stand-in for com.google.android.gms.internal.play_billing.zzhb (Play Billing library internals, not served as a
// jar here): the billing library's checked exception with a message.
package com.google.android.gms.internal.play_billing;

public class zzhb extends Exception {
    public zzhb(String message) {
        super(message);
    }
}
