// Stand-in for com.google.android.gms.internal.play_billing.zzo (Play Billing library internals, not served as a
// jar here): the billing library's future type, named only as a type by the app's code.
package com.google.android.gms.internal.play_billing;

public abstract class zzo<V> {
}
