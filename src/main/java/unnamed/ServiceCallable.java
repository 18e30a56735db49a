/*
 * Runs one of several background jobs as a Callable, picked by kind, and the types of target and
 * argument depend on that kind. Kind 0 loads a Lottie composition from an asset. Kind 1 builds an
 * object exposing a "getValue" function. Kinds 2 and 3 read stored measurement data for an app, as
 * raw store data or as a Bundle wrapper. Every other kind, including 4 set by the two-argument
 * constructor, writes a flag snapshot and only logs a failure. A caller passing the wrong object
 * types for a kind gets a ClassCastException from call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzlz;
import com.google.android.gms.internal.measurement.zzn;
import com.google.android.gms.internal.measurement.zzqt;
import com.google.android.gms.internal.measurement.zzqv;
import com.google.android.gms.internal.measurement.zzro;
import com.google.android.gms.internal.measurement.zzru;
import com.google.android.gms.internal.measurement.zzse;
import com.google.android.gms.internal.measurement.zzsv;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzr;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.logging.Level;

public final class ServiceCallable implements Callable
{
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final Object call() {
        final int kind = this.kind;
        final Object argument = this.argument;
        final Object target = this.target;
        switch (kind) {
            default: {
                // Reached by kind 4 and by any other value without its own case. Here the argument
                // is the flag set and the target is the flags to write.
                final zzqt flagSet = (zzqt) argument;
                final zzqv flags = (zzqv) target;
                final zzlk flagStore = flagSet.a;
                final zzse writer = new zzse();
                // An IOException or RuntimeException from the write is logged as a warning naming
                // the flag set. The call returns null whether or not the write succeeded.
                try {
                    final zzru storage = (zzru) flagStore.f.get();
                    final Uri uri = flagSet.b;
                    final zzsv request = new zzsv(flags);
                    // The request carries exactly one writer, the fresh zzse created above.
                    request.b = new zzro[]{writer};
                    final Void result = (Void) storage.a(uri, request);
                }
                catch (final IOException | RuntimeException ex) {
                    final Level warning = Level.WARNING;
                    zzlz.a(warning, flagStore.a(), ex, "Failed to update snapshot for %s flags may be stale.", flagSet.c);
                }
                return null;
            }
            case 3: {
                final zzjd service = (zzjd) target;
                service.b.W();
                final zzr request = (zzr) argument;
                // The bundle for the request's app is read only after the service's preparatory
                // call, the same order kind 2 follows.
                final Bundle bundle = service.b.q0(request.a);
                return new zzao(bundle);
            }
            case 2:
                final zzjd service2 = (zzjd) target;
                service2.b.W();
                final MeasurementStore store = service2.b.c;
                // The store is passed through zzpg.U before it is used to load data for the app
                // named by the String argument.
                zzpg.U(store);
                return store.loadForApp((String) argument);
            case 1: {
                final Object shared = BillingCallbacks.shared;
                final zzht config = (zzht) target;
                final BillingCallbacks callbacks = new BillingCallbacks(21, config, (String) argument, false);
                final zzn remoteConfig = new zzn("internal.remoteConfig");
                // The new object's map gains a "getValue" entry whose function holds both that
                // object and the callbacks built for the given config and name.
                remoteConfig.b.put("getValue", new RemoteConfigFunction(remoteConfig, callbacks));
                return remoteConfig;
            }
            case 0:
                final String s = (String) argument;
                final LottieAnimationView view = (LottieAnimationView) target;
                // With caching on, the asset name doubles as cache key with a prefix: asset
                // "intro.json" is loaded under key "asset_intro.json". Otherwise null is passed as
                // the key.
                if (view.cacheComposition) {
                    final Context context = view.getContext();
                    final HashMap cache = AnimationCache.cache;
                    return AnimationCache.loadAssetSync(context, s, "asset_" + s);
                }
                return AnimationCache.loadAssetSync(view.getContext(), s, null);
        }
    }

    /**
     * Sets kind to 4, which no case handles, so call takes the default flag-snapshot branch.
     */
    public ServiceCallable(final zzqt flagSet, final zzqv flags) {
        this.kind = 4;
        this.argument = flagSet;
        this.target = flags;
    }

    /**
     * The caller must pair kind with the target and argument types that kind's case casts to, as
     * listed in the switch.
     */
    public ServiceCallable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
