// Stand-in for a Play services measurement internal (analytics, not served; inert): the measurement service proxy.
package com.google.android.gms.internal.measurement;

/** Proxy of the measurement service; with no service on this device, calls go nowhere. */
public class zzkt extends zzbl {
}
