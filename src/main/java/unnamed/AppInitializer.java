/*
 * Wraps a Context and serves three unrelated jobs. load starts a background initialization task on
 * a one-thread pool. getPerformanceMode maps a stored preference to a PerformanceMode, falling
 * back to a choice based on low RAM. get assembles a zzlk from a zzlj builder, filling each
 * builder slot that is still null with a default.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.measurement.zzlj;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzrw;
import com.google.android.gms.internal.measurement.zzrx;
import com.google.android.gms.internal.measurement.zzsd;
import com.google.android.gms.internal.measurement.zzsh;
import com.google.android.gms.internal.measurement.zzsx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppInitializer implements MetadataLoader, ValueSupplier {
    public static AppInitializer instance;
    public final Context context;

    /**
     * i selects how the context is kept: 1 null-checks it and stores it as given, 2 stores it as
     * given, and any other value stores its application context.
     */
    public AppInitializer(Context context, int i) {
        switch (i) {
            case 1:
                context.getClass();
                this.context = context;
                return;
            case 2:
                this.context = context;
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    @Override
    public void load(ToastHelper toastHelper) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        LinkedBlockingDeque<Runnable> deque = new LinkedBlockingDeque<>();
        TimeUnit unit = TimeUnit.SECONDS;
        // Core size 0 with an unbounded deque means at most one worker ever runs, taking tasks in
        // order, and it ends after 15 idle seconds.
        ThreadPoolExecutor executions = new ThreadPoolExecutor(0, 1, 15L, unit, deque, threadFactory);
        executions.allowCoreThreadTimeOut(true);
        // The task receives this initializer, the helper and the executor itself.
        executions.execute(new InitTask(this, toastHelper, executions, 6));
    }

    public PerformanceMode getPerformanceMode() {
        int i = FeatureFlags.VERSION_CODE;
        PerformanceMode low;
        // A missing key reads as 0. 1, 2 and 3 pick HIGH, MEDIUM and LOW; 0 and any other value
        // fall back to the RAM check, so a stored 5 on a low-RAM device yields LOW.
        int i2 = PreferenceManager.getDefaultSharedPreferences(this.context).getInt("pref_performance_mode", 0);
        if (i2 != 0) {
            switch (i2) {
                case 1:
                    return PerformanceMode.HIGH;
                case 2:
                    return PerformanceMode.MEDIUM;
                case 3:
                    return PerformanceMode.LOW;
                default:
                    BooleanFlags.init(this.context);
                    if (BooleanFlags.lowRam) {
                        return PerformanceMode.LOW;
                    }
                    return PerformanceMode.MEDIUM;
            }
        }
        // init must run before lowRam is read, because the flag is filled by it.
        BooleanFlags.init(this.context);
        if (BooleanFlags.lowRam) {
            low = PerformanceMode.LOW;
        } else {
            low = PerformanceMode.MEDIUM;
        }
        // Only the 0 path reaches this debug call, and it passes no arguments.
        Logger3 mLogger = AppLogger.LOGGER;
        low.toString();
        Object[] args = new Object[0];
        mLogger.getClass();
        Logger3.debug(args);
        return low;
    }

    @Override
    public Object get() {
        // reading this field makes sure zzlk is initialized before the builder is used
        Object preload = zzlk.j;
        // Each of the slots b through f is filled below only while it is still null; a is always
        // set to this initializer's context.
        zzlj builder = new zzlj();
        (builder.a = this.context).getClass();
        if (builder.b == null) {
            builder.b = zzlk.m;
        }
        if (builder.c == null) {
            ContextSupplier contextSupplier = new ContextSupplier(builder.a);
            // Builds the c slot lazily from the context through ThemeAttrs.memoize.
            builder.c = ThemeAttrs.memoize(contextSupplier);
        }
        if (builder.d == null) {
            builder.d = new Listener(26, builder);
        }
        if (builder.e == null) {
            Context context3 = builder.a;
            ArrayList listAdapters = new ArrayList<>();
            zzrw zzrwHelper = new zzrw(context3);
            zzrx zzrxHelper = new zzrx(zzrwHelper);
            new zzsh();
            // The adapter list holds two zzsx entries in order: a zzrx built over a zzrw for the
            // context, then a zzsd.
            Collections.addAll(listAdapters, new zzsx[]{zzrxHelper, new zzsd()});
            SupplierValidator supplierValidator = new SupplierValidator(listAdapters);
            builder.e = ThemeAttrs.memoize(supplierValidator);
        }
        if (builder.f == null) {
            ObfuscatedBillingHolder obfuscatedBillingHolder = new ObfuscatedBillingHolder(9, builder);
            builder.f = obfuscatedBillingHolder;
        }
        // The six slots are passed in order a to f.
        zzlk zzlkVar = new zzlk(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f);
        return zzlkVar;
    }
}
