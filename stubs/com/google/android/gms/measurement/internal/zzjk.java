// Stand-in for a Play services measurement internal (analytics, not served; inert): the consent types.
package com.google.android.gms.measurement.internal;

/** The kinds of storage and data use a consent is recorded for, in their fixed order. */
public enum zzjk {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
