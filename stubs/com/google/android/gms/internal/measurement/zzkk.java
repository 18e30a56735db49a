// Stand-in for a Play services measurement internal (analytics, not served; inert): the caller of a service request.
package com.google.android.gms.internal.measurement;

/** The object that issued a measurement service request. */
public class zzkk {
}
