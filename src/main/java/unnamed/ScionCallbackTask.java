/*
 * Wraps one of four measurement calls as a MeasurementTask, chosen by kind, which each constructor
 * fixes to 0, 1, 2 or 3. Kinds 0 and 1 hold a zzez owner; kinds 2 and 3 hold a
 * ScreenLifecycleCallbacks whose measurement is cast to zzez. execute forwards the stored argument
 * and extra to that owner's f field along with an inherited time value, and onFailure acts for
 * kind 1 alone.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzcp;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.measurement.zzez;

import j$.util.Objects;

public final class ScionCallbackTask extends MeasurementTask {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object extra;

    public ScionCallbackTask(zzez baseClass, String eventName, String param) {
        super(baseClass, true);
        this.kind = 0;
        // Runs after super has already received baseClass, so a null owner fails here before any
        // field is set.
        Objects.requireNonNull(baseClass);
        this.owner = baseClass;
        this.argument = eventName;
        this.extra = param;
    }

    public ScionCallbackTask(zzez baseClass, String eventName, zzcm callback) {
        super(baseClass, true);
        this.kind = 1;
        Objects.requireNonNull(baseClass);
        this.owner = baseClass;
        this.argument = eventName;
        this.extra = callback;
    }

    public ScionCallbackTask(ScreenLifecycleCallbacks baseClass, Bundle argument, Activity extra) {
        // A null baseClass throws here, since its measurement is read before super runs.
        super((zzez) baseClass.measurement, true);
        this.kind = 2;
        this.owner = baseClass;
        this.argument = argument;
        this.extra = extra;
    }

    public ScionCallbackTask(ScreenLifecycleCallbacks baseClass, Activity argument, zzcm extra) {
        super((zzez) baseClass.measurement, true);
        this.kind = 3;
        this.owner = baseClass;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                zzcp zzcpVar = ((zzez) this.owner).f;
                Preconditions.g(zzcpVar);
                // Sets a user property named by argument, with extra wrapped in ObjectWrapper and
                // the inherited timestampMillis.
                zzcpVar.setUserProperty(null,
                        (String) this.argument, //eventName
                        new ObjectWrapper(extra), // param
                        false,
                    timestampMillis);
                break;
            case 1:
                zzcp zzcpVar2 = ((zzez) this.owner).f;
                Preconditions.g(zzcpVar2);
                zzcpVar2.getMaxUserProperties((String) this.argument, (zzcm) this.extra);
                break;
            case 2:
                Bundle source = (Bundle) this.argument;
                // A null source gives a null bundle; otherwise a bundle is always passed, empty
                // when the entry is missing or not a Bundle.
                Bundle bundle = null;
                // Only the screen service entry of the saved state is passed on.
                if (source != null) {
                    bundle = new Bundle();
                    if (source.containsKey("com.google.app_measurement.screen_service")) {
                        Object object = source.get("com.google.app_measurement.screen_service");
                        if (object instanceof Bundle) {
                            bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) object);
                        }
                    }
                }
                zzcp zzcpVar3 = ((zzez) ((ScreenLifecycleCallbacks) this.owner).measurement).f;
                Preconditions.g(zzcpVar3);
                // For kind 2 the Activity sits in extra, while kind 3 keeps it in argument.
                zzcpVar3.onActivityCreatedByScionActivityInfo(zzdd.B((Activity) extra), bundle, elapsedMillis);
                break;
            // Reached by kind 3, the last value a constructor sets.
            default:
                zzcp zzcpVar4 = ((zzez) ((ScreenLifecycleCallbacks) this.owner).measurement).f;
                Preconditions.g(zzcpVar4);
                zzcpVar4.onActivitySaveInstanceStateByScionActivityInfo(zzdd.B((Activity) argument), (zzcm) extra, elapsedMillis);
                break;
        }
    }

    @Override
    public void onFailure() {
        switch (this.kind) {
            // Only kind 1 answers a failure, by calling f0(null) on its callback; kind 3 also
            // holds a zzcm but gets no call.
            case 1:
                ((zzcm) extra).f0(null);
                break;
            default:
                break;
        }
    }
}
