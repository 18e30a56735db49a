/*
 * Forwards analytics events to the measurement SDK only after AnalyticsRules accepts them, and
 * keeps at most one listener registrar per origin. Both registerListener and logEvent first reject
 * any origin in AnalyticsRules.blockedOrigins. The interceptors map, keyed by origin, is shared
 * state: registerListener fills it and the map is safe to touch from several threads.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import j$.util.concurrent.ConcurrentHashMap;

public final class AnalyticsLogger implements AnalyticsInterface {
    public static volatile AnalyticsLogger instance;
    public final AppMeasurementSdk sdk;
    public final ConcurrentHashMap interceptors;

    public AnalyticsLogger(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.g(appMeasurementSdk);
        this.sdk = appMeasurementSdk;
        this.interceptors = new ConcurrentHashMap();
    }

    public final DefaultStyle registerListener(String origin, ClockHolder2 listener) {
        if(!AnalyticsRules.blockedOrigins.contains(origin)) {
            boolean empty = origin.isEmpty();
            ConcurrentHashMap interceptors = this.interceptors;
            // A registrar is built only when the origin is empty or has no non-null entry yet, so
            // an origin that is already registered gets null back. An empty origin matches neither
            // "fiam" nor "clx", so it also ends with null.
            if(empty || !interceptors.containsKey(origin) || interceptors.get(origin) == null) {
                Object registrar;
                if("fiam".equals(origin)) {
                    registrar = new FiamListenerRegistrar(this.sdk, listener);
                }
                else {
                    registrar = "clx".equals(origin) ? new ClxListenerRegistrar(this.sdk, listener) : null;
                }
                if(registrar != null) {
                    interceptors.put(origin, registrar);
                    // A fresh DefaultStyle(6) signals success. Null means the origin was blocked,
                    // was already registered, or is not one of the two known origins.
                    return new DefaultStyle(6);
                }
            }
        }
        return null;
    }

    public final void logEvent(String origin, String name, Bundle params) {
        if(!AnalyticsRules.blockedOrigins.contains(origin)) {
            if(AnalyticsRules.hasValidParams(params, name)) {
                if(AnalyticsRules.isAllowed(origin, name, params)) {
                    // Only the "_ae" event from origin "clx" gets "_r" set to 1. It is written
                    // into the caller's own Bundle before forwarding, so the caller sees the
                    // change.
                    if("clx".equals(origin) && "_ae".equals(name)) {
                        params.putLong("_r", 1L);
                    }
                    this.sdk.logEvent(origin, name, params);
                }
            }
        }
    }
}
