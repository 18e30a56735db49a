// Stand-in for Play services' Clock (the time source analytics code is handed); inert type.
package com.google.android.gms.common.util;

public interface Clock {
}
