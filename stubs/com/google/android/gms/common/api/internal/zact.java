// Stand-in for Play services' sign-in connection (obfuscated zact): `h` receives the sign-in result.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class zact {
    /** Told how the sign-in connection ended. */
    public interface ResultHandler {
        void b(ConnectionResult result);
    }

    public final ResultHandler h;

    public zact(ResultHandler handler) {
        this.h = handler;
    }
}
