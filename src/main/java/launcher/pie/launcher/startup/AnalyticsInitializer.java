/*
 * Sets up the analytics SDK at app startup through the Jetpack Startup framework. It
 * pre-initializes the SDK with encryption and manual page collection, logs the current thread, and
 * fully initializes the SDK only once the first-run welcome preference is false.
 */
package launcher.pie.launcher.startup;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import bb.Wrapper;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import j$.util.Objects;

import java.util.Arrays;
import java.util.List;

import a6.Utils;

public class AnalyticsInitializer implements Initializer {
    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "googleplay");
        UMConfigure.setEncryptEnabled(true);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        // Log the thread the analytics SDK is set up on
        Object[] args = {Thread.currentThread()};
        Wrapper.INSTANCE.getClass();
        Utils.log(args);
        Objects.toString(Thread.currentThread());
        // The preference defaults to true, so while no value is stored only preInit has run and
        // full initialization is skipped.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_first_run_welcome", true)) {
            UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "googleplay", UMConfigure.DEVICE_TYPE_PHONE, "");
        }

        return null;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // The startup framework runs FirebaseConfigInitializer before this initializer's create.
        return Arrays.asList(FirebaseConfigInitializer.class);
    }
}
