// Stand-in for a Play services measurement internal (analytics, not served; inert): a client that hands out its service.
package com.google.android.gms.internal.measurement;

/** A measurement client; v() gives the proxy of its remote service. */
public interface zzku {
    zzkt v();
}
