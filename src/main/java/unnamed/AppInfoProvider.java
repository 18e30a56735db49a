/*
 * Builds a description of the running app and device, and holds a shared encoder for six event and
 * info types. The static block registers one encoder per class on a ProtoBuilder, sets skipNulls,
 * then wraps the builder in a Listener. createApplicationInfo reads the package version, build
 * properties and process details from the request's application context, calling ensureAlive on
 * the request between the steps. It wraps them in an AndroidAppInfo under the configured
 * application id, and rethrows any failure unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;

public final class AppInfoProvider {
    public static final AppInfoProvider instance = new AppInfoProvider();
    /**
     * Assigned once in the static block, after all six encoders are registered and skipNulls is
     * set on the builder.
     */
    public static final Listener encoder;

    static {
        ProtoBuilder builder = new ProtoBuilder();
        builder.register(SessionEvent.class, SessionEncoder.INSTANCE);
        builder.register(ScopedEvent.class, ScopedEncoder.INSTANCE);
        builder.register(ErrorEvent.class, ErrorEncoder.INSTANCE);
        builder.register(AndroidAppInfo.class, AppInfoEncoder.INSTANCE);
        builder.register(ApplicationMetadata.class, ApplicationMetadataEncoder.INSTANCE);
        builder.register(DeviceInfo.class, DeviceInfoEncoder.INSTANCE);
        builder.skipNulls = true;
        encoder = new Listener(0, builder);
    }

    public static AndroidAppInfo createApplicationInfo(AppContext request) {
        try {
            String str;
            request.ensureAlive();
            Context context = request.applicationContext;
            // Calling getClass on a null reference throws NullPointerException, so this and the
            // later getClass calls reject null values early.
            context.getClass();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // From API 28, getLongVersionCode also carries the major version code in its upper 32
            // bits; older releases only offer the int versionCode.
            if (Build.VERSION.SDK_INT >= 28) {
                str = String.valueOf(packageInfo.getLongVersionCode());
            } else {
                str = String.valueOf(packageInfo.versionCode);
            }
            request.ensureAlive();
            String str2 = request.options.applicationId;
            str2.getClass();
            String str3 = Build.MODEL;
            str3.getClass();
            String str4 = Build.VERSION.RELEASE;
            str4.getClass();
            String str5 = packageName;
            packageName.getClass();
            String str6 = packageInfo.versionName;
            // versionName may be null; the numeric version string is then used instead, so a
            // package with version code 42 and no name reports "42" twice.
            if (str6 == null) {
                str6 = str;
            }
            String str7 = Build.MANUFACTURER;
            str7.getClass();
            request.ensureAlive();
            DeviceInfo c = ThemeIds.currentProcess(context);
            request.ensureAlive();
            ArrayList processes = ThemeIds.processList(context);
            ApplicationMetadata metadata = new ApplicationMetadata(str5, str6, str, c, processes);
            return new AndroidAppInfo(str2, metadata);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at runtime; the
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
