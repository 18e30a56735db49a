package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/** The analytics listener registered for the origin "fiam" (in-app messaging), with the SDK it listens to. */
public final class FiamListenerRegistrar {
    public final AppMeasurementSdk sdk;
    public final ClockHolder2 listener;

    public FiamListenerRegistrar(AppMeasurementSdk sdk, ClockHolder2 listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
