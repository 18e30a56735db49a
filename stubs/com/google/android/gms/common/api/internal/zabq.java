// Stand-in for Play services' API connection manager (obfuscated zabq): there are no Play services here, so a
// connection attempt (`h()`) ends at once as failed.
package com.google.android.gms.common.api.internal;

public class zabq {
    private boolean connected;

    /** Tries to connect; without Play services it stays disconnected. */
    public void h() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
