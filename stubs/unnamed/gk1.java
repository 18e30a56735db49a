// Stand-in for the Firebase app (obfuscated name; not served), the name Crashlytics' code gives it:
// the AppContext under its obfuscated members: the application context (a); a() checks the app is
// usable; g() tells whether data collection is on by default (the manifest's
// firebase_data_collection_default_enabled meta-data, true when absent).
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class gk1 extends AppContext {
    public final Context a;

    public gk1(Context context, String applicationId) {
        super(context.getApplicationContext(), applicationId);
        this.a = applicationContext;
    }

    public void a() {
        ensureAlive();
    }

    public boolean g() {
        a();
        try {
            ApplicationInfo info = a.getPackageManager().getApplicationInfo(a.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("firebase_data_collection_default_enabled")) {
                return info.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return true;
    }
}
