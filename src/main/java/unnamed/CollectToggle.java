/*
 * Handles a boolean toggle for one of two collectors, chosen by kind: 0 stores the ANR-collection
 * flag and any other kind stores the crash-collection flag. Each path writes the new value to its
 * own preferences file under that collector's lock, then starts or stops the collector. It then
 * reads the stored flag back into the observable state, so the state shows what was persisted
 * rather than the raw argument.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

public final class CollectToggle implements ActionFunction {
    /**
     * A value of 0 selects the ANR path in invoke, and every other value selects the crash path.
     */
    public final int kind;
    public final Context context;
    public final MutableValue state;

    public CollectToggle(Context context, MutableValue state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    private final Object applyAnrSetting(Object value) {
        Context context = this.context;
        MutableValue state = this.state;
        boolean enabled = ((Boolean)value).booleanValue();
        // Throws NullPointerException here if context is null, before any preference is written.
        context.getClass();
        synchronized (ComposerKeys.anrLock) {
            context.getApplicationContext().getSharedPreferences("autotest_anr_collect", 0).edit().putBoolean("enabled", enabled).apply();
        }
        // Turning collection off removes the pending check from the shared handler and quits its
        // thread after queued messages finish, then clears both shared references.
        if (!enabled) {
            Handler handler = ComposerKeys.anrHandler;
            if (handler != null) {
                handler.removeCallbacks(ComposerKeys.anrCheck);
            }
            ComposerKeys.anrHandler = null;
            HandlerThread thread = ComposerKeys.anrThread;
            if (thread != null) {
                thread.quitSafely();
            }
            ComposerKeys.anrThread = null;
        } else {
            // Reads the field for its class-initialization side effect.
            Object collector = CollectorInit.instance;
        }
        // Reads the value back instead of reusing the argument; the default of true applies only
        // when the key is absent.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("autotest_anr_collect", 0);
        state.setValue(prefs.getBoolean("enabled", true));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return applyAnrSetting(value);
            default:
                Context context = this.context;
                MutableValue state = this.state;
                boolean enabled = ((Boolean)value).booleanValue();
                Object lock = CrashCollector.lock;
                context.getClass();
                synchronized (CrashCollector.lock) {
                    context.getApplicationContext().getSharedPreferences("autotest_crash_collect", 0).edit().putBoolean("enabled", enabled).apply();
                }
                // Unlike the ANR path, disabling here stops nothing, and any error thrown while
                // touching the collector is swallowed.
                if (enabled) {
                    try {
                        // Reads the field for its class-initialization side effect.
                        Object collector = CollectorInit.instance;
                    } catch (Throwable t) {
                    }
                }
                SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("autotest_crash_collect", 0);
                state.setValue(prefs.getBoolean("enabled", true));
                return Unit.INSTANCE;
        }
    }
}
