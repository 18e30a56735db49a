// Stand-in for Play services' Api (com.google.android.gms:play-services-base, not served): the client type remote calls take.
package com.google.android.gms.common.api;

/** A Play services API; only its client type is used here. */
public class Api {
    /** A connected client of some API, handed to remote calls. */
    public interface AnyClient {
    }
}
