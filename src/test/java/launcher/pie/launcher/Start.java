/*
 * Boots the app under Robolectric, fills the package manager with fake launchable apps, starts one
 * activity, prints its visible view tree and draws its window into a PNG. The start test reads
 * system properties: it calls installApp for each label, then start. start calls launch and then
 * print. launch and installApp are public so other tests can use the same steps. Apps must be
 * installed before launch, so that the started activity finds them when it first loads.
 */
package launcher.pie.launcher;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The start command (README): boots the program under Robolectric, starts the activity named by
 * -Dstart.activity (with -Dstart.extras=key=value,...), else the manifest's MAIN/LAUNCHER one,
 * prints its visible view tree and writes a PNG of its window under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Defaults to twelve labels when start.apps is unset; each label becomes one installed app.
     */
    @Test
    public void start() throws Exception {
        // The device's installed apps, as the home screen lists them (-Dstart.apps=Label,...).
        for (String label : System.getProperty("start.apps", "Phone,Messages,Browser,Camera,Gallery,Clock,Calendar,Mail,Maps,Music,Notes,Settings").split(",")) {
            // Blank entries are skipped, so "Mail,,Camera" or a trailing comma installs no
            // nameless package.
            if (!label.trim().isEmpty()) {
                // " Mail " gives package com.example.mail, whose activity installApp names
                // com.example.mail.MainActivity, shown as "Mail".
                installApp("com.example." + label.trim().toLowerCase(), label.trim());
            }
        }
        // An empty start.activity makes launch resolve the app's own MAIN/LAUNCHER activity.
        File png = start(System.getProperty("start.activity", ""), System.getProperty("start.extras", ""));
        System.out.println("window written to " + png);
    }

    /** Starts the activity, prints its views and returns the PNG of its window. */
    public static File start(String activityName, String extras) throws Exception {
        Activity activity = launch(activityName, extras);
        Context context = activity.getApplicationContext();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(root, "");
        // A decor view not yet laid out has width 0, and createBitmap rejects a zero size, so the
        // display's pixel size stands in.
        int w = root.getWidth() > 0 ? root.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        int h = root.getHeight() > 0 ? root.getHeight() : context.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Robolectric draws no wallpaper; a dark fill stands under a window that shows it.
        bitmap.eraseColor(Color.DKGRAY);
        // Draws the whole hierarchy over the grey fill, so transparent areas stay grey in the PNG.
        root.draw(new Canvas(bitmap));
        File dir = new File("target");
        dir.mkdirs();
        // The name comes from the activity's simple class name, so starting the same activity
        // twice overwrites one file.
        File png = new File(dir, "start-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Starts the activity as the start command does and returns it, shown and idle. */
    public static Activity launch(String activityName, String extras) throws Exception {
        // This is the same application whose package manager installApp fills.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent();
        if (activityName == null || activityName.isEmpty()) {
            // Restricted to this app's package, so the fake installed apps, which also carry
            // MAIN/LAUNCHER, are never chosen.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
            assertNotNull("the manifest names no MAIN/LAUNCHER activity", info);
            activityName = info.activityInfo.name;
            // The resolved activity gets the MAIN intent, as a home tap would give it; a named
            // activity gets an intent with no action.
            intent = main;
        }
        // Splits at the first '=' only: "a=1,b=x=y" gives a="1" and b="x=y", both strings. An
        // empty extras string, a pair without '=' and a pair starting with '=' add nothing.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(activityName);
        intent.setClassName(context, activityName);
        // setup runs the activity through create, start and resume; visible attaches its window,
        // so views are measured and laid out.
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        // Runs the tasks already posted to the main thread, so the returned activity shows what
        // they produce.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Installs an app with one MAIN/LAUNCHER activity in Robolectric's package manager. */
    public static ComponentName installApp(String packageName, String label) {
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The component is always the package name plus ".MainActivity", which tests compare
        // against started intents.
        ComponentName cn = new ComponentName(packageName, packageName + ".MainActivity");
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = cn.getClassName();
        activity.nonLocalizedLabel = label;
        activity.exported = true;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // The activity and the package share one ApplicationInfo, so both report the same label.
        activity.applicationInfo = info.applicationInfo;
        pm.installPackage(info);
        pm.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // With this filter, a MAIN/LAUNCHER query across packages returns the component.
        pm.addIntentFilterForActivity(cn, filter);
        return cn;
    }

    /**
     * Walks the tree depth first in child order, one line per view, e.g. `
     * android.widget.TextView #title [0,48 1080x96] "Mail"`. A view that is not VISIBLE is skipped
     * together with all its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            String name;
            try {
                // Ids with no resource entry make this throw, and the numeric id is printed
                // instead.
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                name = String.valueOf(view.getId());
            }
            line.append(" #").append(name);
        }
        // Left and top are relative to the parent, not to the window.
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
