package unnamed;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.CoroutineContext;

/**
 * The ad config (the cached da_cache/da_mix.json) as read last, and the ad settings kept in damixgg_pref.
 */
public final class AdConfigHolder {
    public static final Object lock = new Object();
    /** The config JSON; empty until a cached config has been read. */
    public static String config = "";

    /** Reads the cached config file into config; a missing or unreadable file leaves it as it was. */
    public static void load(Context context) {
        String root = CacheConstants.getRootPath(context);
        File file = new File(new File(root, "da_cache"), "da_mix.json");
        if (root.isEmpty() || !file.exists()) {
            return;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            synchronized (lock) {
                config = new String(data, 0, read, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Seconds between two loads of one ad (setting "ad_req_interval", 30 when unset). */
    public static int getLoadIntervalSeconds(Context context) {
        return context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_req_interval", 30);
    }

    /** Counts a shown ad in the day's shows. */
    public static void onAdShown(Activity activity) {
        AdManager.incrementCounter(AdManager.application, "daily_show_ad");
    }

    /** Stamps when an app recommendation was last shown; the next one waits its interval from here. */
    public static void recordLaunch(Context context) {
        context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).edit()
                .putFloat("openapp_ad_use_third_app_min_d5", (float) System.currentTimeMillis()).apply();
    }

    /** A recommendation may be shown while the day's shows are within their cap. */
    public static boolean isAllowed(Context context) {
        return AdManager.getDailyCount(context, "daily_show_ad") < AdManager.maxShows;
    }

    /** The coroutine context of a dispatcher running under a job. */
    public static CoroutineContext plus(BackgroundDispatcher dispatcher, JobHandle job) {
        return dispatcher.dispatcher.plus(job.job);
    }

    /** The element when it has the key, else null. */
    public static CoroutineContextElement elementGet(CoroutineContextElement element, ContextKey key) {
        return key.equals(element.getKey()) ? element : null;
    }

    /** The empty context when the element has the key, else the element. */
    public static unnamed.CoroutineContext elementMinusKey(CoroutineContextElement element, ContextKey key) {
        return key.equals(element.getKey()) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /** An element joined with a context: the context's elements replace any with the same key. */
    public static unnamed.CoroutineContext contextPlus(CoroutineContextElement element, unnamed.CoroutineContext context) {
        return plusContext(element, context);
    }

    /** Joins two contexts; for each key the right-hand context's element wins. */
    public static unnamed.CoroutineContext plusContext(unnamed.CoroutineContext base, unnamed.CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return base;
        }
        return (unnamed.CoroutineContext) context.fold(base, (acc, added) -> {
            CoroutineContextElement element = (CoroutineContextElement) added;
            unnamed.CoroutineContext removed = ((unnamed.CoroutineContext) acc).minusKey(element.getKey());
            return removed == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(removed, element);
        });
    }

    /** Sets a property of the node being composed when it is new or the value changed. */
    public static void setNodeProperty(AppComposer composer, NodeSetter setter, Object value) {
        if (composer.inserting || !Objs.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Reports a broken composer invariant. */
    public static void throwState(String message) {
        throw new IllegalStateException(message);
    }
}
