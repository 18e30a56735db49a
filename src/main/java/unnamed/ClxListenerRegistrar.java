package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/** The analytics listener registered for the origin "clx" (Crashlytics), with the SDK it listens to. */
public final class ClxListenerRegistrar {
    public final AppMeasurementSdk sdk;
    public final ClockHolder2 listener;

    public ClxListenerRegistrar(AppMeasurementSdk sdk, ClockHolder2 listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
