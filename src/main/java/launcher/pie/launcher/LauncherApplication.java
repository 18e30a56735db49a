package launcher.pie.launcher;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

/**
 * The application: it keeps itself for the code that has no context at hand.
 */
public class LauncherApplication extends Application {
    public static LauncherApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static Context getContext() {
        return mInstance;
    }

    /** The app's own storage folder, where themes and backups are kept. */
    public static String getRootPath() {
        return mInstance.getExternalFilesDir(null).getAbsolutePath();
    }

    /** The shared storage folder, where older versions kept their files. */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
