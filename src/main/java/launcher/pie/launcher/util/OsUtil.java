/*
 * Static helpers for a launcher. They start activities with a new-task retry, build launch,
 * calendar and store intents, and read memory size, theme attributes and the app version. They
 * also draw smooth rounded-rectangle paths, apply a wallpaper, offer a dock app chooser, and
 * decide whether to show premium or promotional content. Shared static state holds the cached
 * version name and code, a test flag read from a marker file, a once-per-process flag for the
 * prime check, a call counter for the broadcast check, and a reflected platform finisher
 * collection. isPrimeUser reads the test flag that loadTestPrimeFlag sets, and showPremiumDialog
 * shows nothing when isPrimeUser returns true.
 */
package launcher.pie.launcher.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrovio.ext.BiddingHelper;
import com.da.config.activity.AppRecommendActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;

import unnamed.MaterialAlertDialogBuilder;
import unnamed.TaskExecutor2;
import unnamed.CommonShortcutBinder;
import unnamed.CpAdTracker;
import unnamed.DebugLog;
import unnamed.DialogParams;
import unnamed.DockAppChooseListener;
import unnamed.FavoriteShortcutBinder;
import unnamed.H5GameLauncher;
import unnamed.PrimeCheckTask;
import unnamed.PrimeState;
import unnamed.PromoTracker;
import unnamed.AppRecommendInfo;
import unnamed.RecommendCache;
import kotlin.text.StringsKt;
import unnamed.AppLogger;
import unnamed.TaskExecutor;
import unnamed.ThemeUtil;
import unnamed.ToastHelper2;
import unnamed.WallpaperUtils;

public abstract class OsUtil {

    /**
     * Counts calls to sendLauncherBroadcast; the package check there runs only once this reaches
     * 3.
     */
    static int S_COUNT = 0;
    public final static String[] PARALLEL_SPACE_PKGS = {"com.lbe.parallel.intl", "com.parallel.space.pro", "com.parallel.space.lite",
            "com.ludashi.dualspace", "com.ludashi.superboost", "com.excelliance.multiaccounts.b32", "com.excelliance.multiaccounts"
    };
    /**
     * Cached version name; the value "unknown" means not loaded yet, so getVersionName queries the
     * package manager again while it holds that value.
     */
    private static String sVersionName = "unknown";
    /**
     * Cached version code; 0 means not loaded yet, so getVersionCode keeps querying until it
     * stores a positive code.
     */
    private static int sVersionCode = 0;
    /**
     * Keyword lists for showDockSelectItemDialog; an app is offered for a dock slot when its
     * component string contains any keyword of that slot's list.
     */
    private static final String[] STR_CALL = new String[]{"phone", "contacts", "dialer", "ideafriend", "talk"};
    private static final String[] STR_SMS = new String[]{"mms", "messaging", "talk", "contacts", "ideafriend"};
    private static final String[] STR_BROWSER = new String[]{"browser", "chrome"};
    private static final String[] STR_CAMERA = new String[]{"camera"};
    /**
     * Set to false once the package check in sendLauncherBroadcast has run, so the check happens
     * at most once per process.
     */
    public static boolean abxFlag = true;
    /**
     * The reflected finisher collection of android.app.QueuedWork, cached by cleanAll; null until
     * found or when the lookup failed.
     */
    public static AbstractCollection sPendingWorkFinishers = null;
    /**
     * Set to false when the reflection in cleanAll throws, so later calls do not repeat the
     * lookup.
     */
    private static boolean sSupportHook = true;

    /**
     * Starts the intent as given; on any exception it retries with FLAG_ACTIVITY_NEW_TASK, which
     * starting from a non-activity context needs. Returns false only when the retry throws
     * ActivityNotFoundException; any other exception from the retry propagates to the caller.
     */
    private static boolean MyStartActivity(Context aContext, Intent aIntent) {
        try {
            aContext.startActivity(aIntent);
            return true;
        } catch (Exception e) {
            try {
                // The flag is added to the caller's intent object and stays on it, so a caller
                // that reuses the intent (as gotoGooglePlay does) sends it again with NEW_TASK.
                aIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                aContext.startActivity(aIntent);
                return true;
            } catch (ActivityNotFoundException ex) {
                return false;
            }
        }
    }

    /**
     * Sets TEST_PRIME to 1 if a hidden marker file exists in the public Downloads directory and to
     * 0 if not. Any exception, for example from missing storage access, leaves TEST_PRIME as it
     * was, which is -1 if this never succeeded.
     */
    public static void loadTestPrimeFlag() {
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File f = new File(dir, ".emirp");
            DebugLog.log(f.exists());
            TEST_PRIME = f.exists() ? 1 : 0;
            // The compound OR means a true test flag in the store activity is never cleared here;
            // PrimeState.testPrime receives the same combined value.
            PrimeState.testPrime = KKStoreTabHostActivity.isTestPrime |= (TEST_PRIME > 0);
        } catch (Exception e) {
        }
    }

    public static void bindCommonShortcut(Launcher launcher, Runnable runnable) {
        ArrayList list = new ArrayList<>();
        // The same list instance goes to both the loader and the binder, which gives the loaded
        // shortcuts a way to reach the binding step that also takes the runnable.
        TaskExecutor.execute(new CommonShortcutLoader(list, launcher), new CommonShortcutBinder(launcher, list, runnable, 0));
    }

    public static void bindFavoriteShortcut(Launcher launcher, Runnable runnable) {
        ArrayList list = new ArrayList<>();
        TaskExecutor.execute(new FavoriteShortcutLoader(list, launcher), new FavoriteShortcutBinder(launcher, list, runnable));
    }

    /**
     * Returns available RAM in bytes. If getMemoryInfo throws, the freshly created MemoryInfo is
     * returned unfilled, so availMem keeps its default of 0.
     */
    public static long getAvailMemorytoLong(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        try {
            am.getMemoryInfo(mi);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mi.availMem;
    }

    /**
     * Total RAM in bytes from /proc/meminfo. The second whitespace field of the first line is a kB
     * count, so "MemTotal: 3906280 kB" gives 3906280 × 1024 = 4000030720. Multiplying by 1024L
     * keeps the product in long arithmetic, so it does not overflow int. Returns 0 on IOException.
     */
    public static long getTotalMemorytoLong() {
        long tot = 0;
        String path = "/proc/meminfo";
        String firstLine = null;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader br = new BufferedReader(fileReader, 8192);
            firstLine = br.readLine().split("\\s+")[1];
            tot = Integer.valueOf(firstLine) * 1024L;
            br.close();
        } catch (IOException e) {
        }
        return tot;
    }

    /**
     * Resolves one boolean attribute from the context theme, false when unset. recycle returns the
     * TypedArray to its pool, so it must run only after the value has been read.
     */
    public static boolean getAttrBoolean(int attr, Context context) {
        int[] attrs = new int[]{attr};
        TypedArray attrValue = context.obtainStyledAttributes(attrs);
        boolean value = attrValue.getBoolean(0, false);
        attrValue.recycle();
        return value;
    }

    /**
     * Like getAttrBoolean, but for a color; it returns 0 (fully transparent) when the attribute is
     * unset.
     */
    public static int getAttrColor(int attr, Context context) {
        int[] attrs = new int[]{attr};
        TypedArray attrValue = context.obtainStyledAttributes(attrs);
        int color = attrValue.getColor(0, 0);
        attrValue.recycle();
        return color;
    }

    /**
     * Calls the non-public AppOpsManager.checkOp(int, int, String) through reflection, passing a
     * fixed op code, the calling uid and this package. It returns true only for MODE_ALLOWED; any
     * reflection or invocation failure gives false.
     */
    public static boolean checkFloatWindowPermission(Context activity) {
        AppOpsManager appOpsMgr = (AppOpsManager) activity
                .getSystemService(Context.APP_OPS_SERVICE);
        try {
            Class<?> cls = AppOpsManager.class;
            Method checkOpMethod = cls.getDeclaredMethod(
                    "checkOp", int.class, int.class, String.class);
            int invokeStatus = (int) checkOpMethod.invoke(appOpsMgr,
                    24, Binder.getCallingUid(), activity.getPackageName());
            if (invokeStatus == AppOpsManager.MODE_ALLOWED)
                return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean checkWindowPermission(Context activity) {
        if (!Settings.canDrawOverlays(activity))
            return false;
        else
            return true;
    }

    /**
     * Looks up the stock calendar activity and, if that package name is unknown, retries under its
     * canonical name. If both lookups fail, it returns a generic ACTION_MAIN intent in
     * CATEGORY_APP_CALENDAR so the system resolves a calendar app; otherwise it returns an
     * explicit launcher intent for the activity found.
     */
    public static Intent getCalenderIntent(PackageManager pm) {
        ComponentName[] names = {new ComponentName("com.android.calendar", "com.android.calendar.AllInOneActivity")};
        boolean found = true;
        ActivityInfo activityInfo;
        try {
            activityInfo = pm.getActivityInfo(names[0], 0);
        } catch (PackageManager.NameNotFoundException e) {
            try {
                // the calendar package may have been renamed on this device
                String[] canonicalNames = pm.currentToCanonicalPackageNames(new String[]{names[0].getPackageName()});
                activityInfo = pm.getActivityInfo(new ComponentName(canonicalNames[0], names[0].getClassName()), 0);
            } catch (PackageManager.NameNotFoundException ex) {
                activityInfo = null;
                found = false;
            }
        }
        if (!found) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_CALENDAR);
            return intent;
        }
        if (activityInfo != null) {
            return getIntent(activityInfo.packageName, activityInfo.name);
        }
        return null;
    }

    /**
     * Explicit launcher-style intent; NEW_TASK together with RESET_TASK_IF_NEEDED starts or
     * resumes the app the way its home-screen icon does.
     */
    public static Intent getIntent(String packageName, String className) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setComponent(new ComponentName(packageName, className));
        return intent;
    }

    public static Intent getIntentURI(String scheme, String host) {
        if (scheme != null) {
            try {
                Intent intent = Intent.parseUri(scheme + "://" + host + "/", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Replaces aDestPath with a rounded rectangle whose corners blend from the straight edge into
     * the arc over a longer run than a plain circular corner. After clamping to [0, 1],
     * aSmoothSpanRatio sets how far the blend reaches: the span is radius × (ratio + 1).
     */
    public static void setSmoothRoundPath(Path aDestPath, RectF aLayout, float aRadius, float aSmoothSpanRatio) {
        aDestPath.reset();

        // With a zero radius every quadTo control point and end point falls on a rectangle corner,
        // so the path is the plain bounds of aLayout; REDUCED_SIZE 0 keeps the full size.
        if (aRadius <= 0) {
            aDestPath.reset();

            final float REDUCED_SIZE = 0;
            float width = aLayout.width() - REDUCED_SIZE;
            float height = aLayout.height() - REDUCED_SIZE;
            float left = aLayout.left + (aLayout.width() - width) / 2;
            float right = left + width;
            float top = aLayout.top + (aLayout.height() - height) / 2;
            float bottom = top + height;

            aDestPath.moveTo(left, top + aRadius);
            aDestPath.quadTo(left, top, left + aRadius, top);
            aDestPath.lineTo(right - aRadius, top);
            aDestPath.quadTo(right, top, right, top + aRadius);
            aDestPath.lineTo(right, bottom - aRadius);
            aDestPath.quadTo(right, bottom, right - aRadius, bottom);
            aDestPath.lineTo(left + aRadius, bottom);
            aDestPath.quadTo(left, bottom, left, bottom - aRadius);
            aDestPath.close();

            return;
        }

        float left = aLayout.left + 0;
        float right = aLayout.right - 0;
        float top = aLayout.top + 0;
        float bottom = aLayout.bottom - 0;
        // The radius is capped at half the shorter side: a 100×60 layout gives halfMinSide 30, so
        // a requested radius of 40 becomes 30.
        float halfMinSide = Math.min(right - left, bottom - top) / 2;

        float realRadius = Math.max(0, Math.min(aRadius, halfMinSide));
        float clampedRatio = Math.max(0, Math.min(1, aSmoothSpanRatio));
        float smoothSpan = realRadius * (clampedRatio + 1);
        float smoothRatio = 0;
        float maxSpan;
        if (realRadius > 0) {
            // limit the ratio so the smooth span fits into half of the shorter side
            float maxRatio = halfMinSide / realRadius - 1;
            if (clampedRatio > maxRatio) {
                smoothRatio = Math.max(0, maxRatio);
            } else {
                smoothRatio = clampedRatio;
            }
            maxSpan = Math.min(smoothSpan, halfMinSide);
        } else {
            maxSpan = 0;
        }

        // The circular part shrinks as the ratio grows. Ratio 0 keeps a full 90° arc, 0.5 keeps
        // 45°, and 1 leaves no arc, so the corner is made of cubic curves alone.
        float spanDegree = (1 - smoothRatio) * 90;
        // For the full 90° arc this is sin 45° × r × √2 = r.
        float arcChord = (float) (Math.sin(Math.toRadians(spanDegree / 2.0)) * realRadius * Math.sqrt(2.0));
        // At ratio 0 the angle here is (90 − 90) / 2 = 0, so n, c and d are all 0. Since maxSpan
        // equals r and arcChord equals r, m is 0 too, which reduces the corner to a plain quarter
        // circle.
        float n = (float) (Math.tan(Math.toRadians((90.0 - spanDegree) / 2.0) / 2.0) * realRadius);
        double smoothRadians = Math.toRadians(smoothRatio * 45.0);
        float c = (float) (Math.cos(smoothRadians) * n);
        float d = (float) (Math.tan(smoothRadians) * c);
        // m is one third of the span left after the arc chord and the transition lengths c and d
        // are taken away.
        float m = (maxSpan - arcChord - c - d) / 3;

        PathUtils$SmoothCornerParams smoothCornerParams = new PathUtils$SmoothCornerParams(m * 2, m, c, d,
                maxSpan, realRadius, spanDegree);
        // The path starts on the left edge below the top-left corner and runs clockwise. Each
        // corner is a cubic curve, an optional arc and a second cubic curve, and straight edges
        // join the corners.
        aDestPath.moveTo(left, top + smoothCornerParams.p());

        // top-left corner
        appendSmoothCorner(aDestPath, smoothCornerParams, left + smoothCornerParams.radius(), top + smoothCornerParams.radius(),
                225,
                left,
                top + smoothCornerParams.p() - smoothCornerParams.a(),
                left,
                top + smoothCornerParams.p() - smoothCornerParams.a() - smoothCornerParams.b(),
                left + smoothCornerParams.d(),
                top + smoothCornerParams.p() - smoothCornerParams.a() - smoothCornerParams.b() - smoothCornerParams.c(),
                left + smoothCornerParams.p() - smoothCornerParams.a() - smoothCornerParams.b(),
                top,
                left + smoothCornerParams.p() - smoothCornerParams.a(),
                top,
                left + smoothCornerParams.p(),
                top);

        aDestPath.lineTo(right - smoothCornerParams.p(), top);

        // top-right corner
        appendSmoothCorner(aDestPath, smoothCornerParams, right - smoothCornerParams.radius(), top + smoothCornerParams.radius(),
                315,
                right - smoothCornerParams.p() + smoothCornerParams.a(),
                top,
                right - smoothCornerParams.p() + smoothCornerParams.a() + smoothCornerParams.b(),
                top,
                right - smoothCornerParams.p() + smoothCornerParams.a() + smoothCornerParams.b() + smoothCornerParams.c(),
                top + smoothCornerParams.d(),
                right,
                top + smoothCornerParams.p() - smoothCornerParams.a() - smoothCornerParams.b(),
                right,
                top + smoothCornerParams.p() - smoothCornerParams.a(),
                right,
                top + smoothCornerParams.p());

        aDestPath.lineTo(right, bottom - smoothCornerParams.p());

        // bottom-right corner
        appendSmoothCorner(aDestPath, smoothCornerParams, right - smoothCornerParams.radius(), bottom - smoothCornerParams.radius(),
                45,
                right,
                bottom - smoothCornerParams.p() + smoothCornerParams.a(),
                right,
                bottom - smoothCornerParams.p() + smoothCornerParams.a() + smoothCornerParams.b(),
                right - smoothCornerParams.d(),
                bottom - smoothCornerParams.p() + smoothCornerParams.a() + smoothCornerParams.b() + smoothCornerParams.c(),
                right - smoothCornerParams.p() + smoothCornerParams.a() + smoothCornerParams.b(),
                bottom,
                right - smoothCornerParams.p() + smoothCornerParams.a(),
                bottom,
                right - smoothCornerParams.p(),
                bottom);

        aDestPath.lineTo(left + smoothCornerParams.p(), bottom);

        // bottom-left corner
        appendSmoothCorner(aDestPath, smoothCornerParams, left + smoothCornerParams.radius(), bottom - smoothCornerParams.radius(),
                135,
                left + smoothCornerParams.p() - smoothCornerParams.a(),
                bottom,
                left + smoothCornerParams.p() - smoothCornerParams.a() - smoothCornerParams.b(),
                bottom,
                left + smoothCornerParams.p() - smoothCornerParams.a() - smoothCornerParams.b() - smoothCornerParams.c(),
                bottom - smoothCornerParams.d(),
                left,
                bottom - smoothCornerParams.p() + smoothCornerParams.a() + smoothCornerParams.b(),
                left,
                bottom - smoothCornerParams.p() + smoothCornerParams.a(),
                left,
                bottom - smoothCornerParams.p());

        aDestPath.lineTo(left, top + smoothCornerParams.p());
        aDestPath.close();
    }

    /**
     * Appends one corner: a cubic curve through p1 and p2 to p3, then, when the params report an
     * arc, an arc of the params' radius around (centerX, centerY), then a cubic curve through p4
     * and p5 to p6. offsetDeg is the direction of the corner's diagonal in Android's
     * clockwise-from-+x angles (225 top-left, 315 top-right, 45 bottom-right, 135 bottom-left).
     */
    private static void appendSmoothCorner(Path aDestPath, PathUtils$SmoothCornerParams aSmoothCornerParams,
            float centerX, float centerY, float offsetDeg,
                                           float p1x, float p1y, float p2x, float p2y, float p3x, float p3y, float p4x, float p4y, float p5x, float p5y, float p6x, float p6y) {
        //make smooth corner path command
        aDestPath.cubicTo(p1x, p1y,
                p2x, p2y,
                p3x, p3y);
        if (aSmoothCornerParams.hasArc()) {
            // Starts the arc half its sweep before the diagonal so that it is centred on the
            // diagonal; a 90° sweep at the top-left corner starts at 180°.
            float deg = offsetDeg - aSmoothCornerParams.arcMeasure() / 2.0f;
            // With forceMoveTo false, arcTo draws a line from the current point to the arc start
            // when they differ, so the outline stays connected.
            aDestPath.arcTo(new RectF(centerX-aSmoothCornerParams.radius(), centerY-aSmoothCornerParams.radius(), centerX+aSmoothCornerParams.radius(), centerY+aSmoothCornerParams.radius()), deg, aSmoothCornerParams.arcMeasure(), false);
        }
        aDestPath.cubicTo(
                p4x, p4y,
                p5x, p5y,
                p6x, p6y);
    }

    /**
     * Returns the name of the running process with this pid, or null when the list is null or no
     * entry matches.
     */
    public static String getProcessName(int pid, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am.getRunningAppProcesses();

        if (runningAppProcessInfoList == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }

        return null;
    }

    /**
     * Returns the cached code once a positive value is stored. Any Throwable from the lookup is
     * swallowed and leaves the code at 0, so the next call tries again.
     */
    public static int getVersionCode(Activity aActivity) {
        if (sVersionCode > 0) return sVersionCode;
        try {
            PackageInfo packageInfo = aActivity.getPackageManager().getPackageInfo(aActivity.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null)
                sVersionCode = packageInfo.versionCode;
        } catch (Throwable e) {
        }
        return sVersionCode;
    }

    /**
     * A null versionName from the package is normalised to "unknown", which also makes the next
     * call repeat the lookup.
     */
    public static String getVersionName(Context aContext) {
        if (sVersionName != null && !sVersionName.equals("unknown")) return sVersionName;
        try {
            PackageInfo packageInfo = aContext.getPackageManager().getPackageInfo(aContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null)
                sVersionName = packageInfo.versionName;
        } catch (Throwable e) {
        }
        if (sVersionName == null)
            sVersionName = "unknown";
        return sVersionName;
    }

    /**
     * Each channel is scaled by the matching color component / 255. For example, 0x80FF0000 gives
     * red 1, green 0, blue 0 and alpha 128/255 ≈ 0.502.
     */
    public static void setColorScaleOnMatrix(int aColor, ColorMatrix aOutMatrix) {
        aOutMatrix.setScale(Color.red(aColor) / 255.0f, Color.green(aColor) / 255.0f, Color.blue(aColor) / 255.0f, Color.alpha(aColor) / 255.0f);
    }

    /**
     * Does nothing for resource id 0 or when decoding fails or returns null. Otherwise it resizes
     * the bitmap to the screen size, applies it as the wallpaper (and on API 24+ also to the lock
     * screen), then sends the notification. Exceptions are printed, not rethrown.
     */
    public static void setWallpaperByResId(int aResId, Context context, Resources aResources) {
        if (aResId == 0) return;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(aResources, aResId);
        } catch (Exception e) {
        }
        if (bitmap == null) return;
        try {
            context.getResources();
            PointF p = WallpaperUtils.getScreenSize((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
            Bitmap resizedBitmap = WallpaperUtils.prepareBitmap(bitmap, p);
            WallpaperUtils.applyWallpaper(context, resizedBitmap, p);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                WallpaperUtils.applyWallpaperWithFlags(context, resizedBitmap, p, WallpaperManager.FLAG_LOCK);
            WallpaperUtils.notifyWallpaperApplied(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers a chooser of apps for a dock slot. An unknown slot key has no keyword list, so
     * nothing is filtered and the whole app list is shown; the same happens when no app matches.
     */
    public static void showDockSelectItemDialog(Launcher aLauncher, String aClickItem) {
        ArrayList<AppInfo> appSet = new ArrayList<>();
        ArrayList<AppInfo> resultSet = new ArrayList<>();
        String[] strKeyWord = null;
        switch (aClickItem) {
            case "apps_call":
                strKeyWord = STR_CALL;
                break;
            case "apps_sms":
                strKeyWord = STR_SMS;
                break;
            case "apps_browser":
                strKeyWord = STR_BROWSER;
                break;
            case "apps_camera":
                strKeyWord = STR_CAMERA;
                break;
            default:
                break;
        }

        // Works on a new local list holding the model's all-apps entries.
        appSet.addAll(aLauncher.getModel().mBgAllAppsList.data);
        if (strKeyWord != null) {
            for (AppInfo appInfo : appSet) {
                String componentName = appInfo.componentName.toString();
                for (String keyWord : strKeyWord) {
                    // The third argument is ignoreCase = false, so matching is a case-sensitive
                    // substring test on the "ComponentInfo{pkg/cls}" string. The break adds each
                    // app at most once.
                    if (StringsKt.contains(componentName, keyWord, false)) {
                        resultSet.add(appInfo);
                        break;
                    }
                }
            }
        }
        Context context = aLauncher;
        // The theme argument depends on whether the launcher's theme is material; otherwise the
        // library's DayNight dialog style is used.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, ThemeUtil.isMaterialTheme(aLauncher) ? 0 : R.style.Lib_M3_DayNight_Dialog);
        DialogParams params = (DialogParams) builder.params;
        final TypedArray a = params.context.obtainStyledAttributes(new int[]{R.attr.colorSurface});
        int color = a.getColor(0, 0);
        a.recycle();

        AppLogger.instance.tag("Launcher");
        Integer.toHexString(color);
        DebugLog.log();

        params.title = "Choose an app";
        if (resultSet.isEmpty()){
            resultSet = appSet;
        }
        ChooseAppsListAdapter adapter = new ChooseAppsListAdapter(resultSet, aLauncher);
        // The adapter and the click listener receive the same list instance, including when it was
        // swapped for the full list above.
        builder.setAdapter(adapter, new DockAppChooseListener(resultSet, aLauncher, aClickItem, 0));
        builder.show();
    }

    public static void gotoGooglePlay(Context aContext, String aPkgId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + aPkgId));
        if (!Utilities.IS_3D_CN) {
            intent.setPackage("com.android.vending");
        }

        if (!MyStartActivity(aContext, intent)) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + aPkgId));
            intent.setPackage(null);
            if (!MyStartActivity(aContext, intent))
                ToastHelper2.makeText(aContext, aContext.getString(R.string.no_google_play_toast), Toast.LENGTH_SHORT).show();
        }
    }

    public static void gotoGooglePlayByUrl(Launcher aContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        PackageManager pm = aContext.getPackageManager();
        // The store package is set only when it has a launch intent; otherwise any handler may
        // resolve the intent.
        if(pm != null && pm.getLaunchIntentForPackage("com.android.vending") != null){
            intent.setPackage("com.android.vending");
        }
        intent.setData(Uri.parse(null));
        if (!MyStartActivity(aContext, intent)) {
            ToastHelper2.makeText(aContext, aContext.getString(R.string.no_google_play_toast), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses reflection to get the static finisher collection of android.app.QueuedWork and clears
     * it, removing finishers registered for pending work such as SharedPreferences.apply. The
     * field is sFinishers (a LinkedList) on API 26+ and sPendingWorkFinishers (a
     * ConcurrentLinkedQueue) before that. The lookup runs until it succeeds or fails once.
     */
    public static void cleanAll() {
        if (sPendingWorkFinishers == null && sSupportHook) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Class cls = Class.forName("android.app.QueuedWork");
                    Field field = cls.getDeclaredField("sFinishers");
                    field.setAccessible(true);
                    sPendingWorkFinishers = (LinkedList) field.get(cls);
                } else {
                    Class cls = Class.forName("android.app.QueuedWork");
                    Field field = cls.getDeclaredField("sPendingWorkFinishers");
                    field.setAccessible(true);
                    sPendingWorkFinishers = (ConcurrentLinkedQueue) field.get(cls);
                }
            } catch (Exception e) {
                sSupportHook = false;
            }
        }
        if (sPendingWorkFinishers != null) {
            sPendingWorkFinishers.clear();
        }
    }

    /**
     * From the third call on, and only while abxFlag is true, checks this package name and then
     * clears abxFlag. The name has its dots removed, is reversed, and loses its first five
     * characters when it is longer than five. It is then compared with a fixed set of prefixes,
     * and the explicit broadcast goes out only when none of them match.
     */
    public static void sendLauncherBroadcast(Launcher launcher) {
        S_COUNT++;
        if (S_COUNT > 2 && abxFlag) {
            String pkg = launcher.getPackageName();
            pkg = pkg.replace(".", "");
            StringBuffer sb = new StringBuffer(pkg);
            String reverse = sb.reverse().toString();
            if (reverse.length() > 5) {
                // A short name is kept whole: "a.b.c" becomes "abc", is reversed to "cba", and is
                // not trimmed because its length is 3.
                reverse = reverse.substring(5);
            }
            if (reverse.startsWith("ualeiprehcnual") || reverse.startsWith("ualimrehcnual") || reverse.startsWith("cnualimrehcnual")
                    || reverse.startsWith("hrehcnuald3drehcnual") || reverse.startsWith("uald3drehcnual") || reverse.startsWith("ualtceffed3drehcnual")
                    || reverse.startsWith("ual31diordd3drehcnual") || reverse.startsWith("ual01etonrehcnual")) {
            } else {
                Intent intent1 = new Intent("launcher.pie.launcher.broadcast.action_b_launcher").setPackage("launcher.pie.launcher");
                launcher.sendBroadcast(intent1);
            }
            abxFlag = false;
        }
    }

    /**
     * Splits a semicolon-separated list of flattened component names and skips empty pieces, so
     * "a/.X;;b/.Y" gives two entries. A piece without '/' makes unflattenFromString return null,
     * and that null is added. A null str throws.
     */
    public static ArrayList getComponentNameList(String str) {
        ArrayList<ComponentName> arr = new ArrayList<ComponentName>();
        if (!str.equals("")) {
            String[] split = str.split(";");
            for (int i = 0; i < split.length; i++) {
                if (!split[i].equals("") && !split[i].equals(";")) {
                    arr.add(ComponentName.unflattenFromString(split[i]));
                }
            }
        }
        return arr;
    }

    /**
     * Returns true for the CN or droid builds, or when either the purchased or the subscribed
     * preference is set. Otherwise it starts PrimeCheckTask in the background once per process
     * without waiting for it, and reports prime only if the marker-file test flag is positive.
     */
    public static boolean isPrimeUser(Context context) {
        if (Utilities.IS_3D_CN || Utilities.IS_3D_DROID_LAUNCHER)
            return true;
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_purchased", false)) {
            if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_subscribed", false)) {
                if (!hadCheccked) {
                    hadCheccked = true;
                    TaskExecutor2.execute(new PrimeCheckTask(0));
                }
                // TEST_PRIME -1 (never loaded) or 0 gives false; only 1 from loadTestPrimeFlag
                // passes.
                if (TEST_PRIME < 0 || TEST_PRIME <= 0) return false;
            }
        }
        return true;
    }

    /**
     * -1 means loadTestPrimeFlag has not yet succeeded.
     */
    private static int TEST_PRIME = -1;
    private static boolean hadCheccked = false;

    public static int getMaterialDialogTheme(Context context) {
        int[] attrs = new int[] {
                R.attr.materialAlertDialogTheme
        };

        // recycle sits in finally, so the TypedArray is returned to its pool even when hasValue
        // throws.
        TypedArray themeTypedArray = context.getTheme().obtainStyledAttributes(attrs);
        boolean hasTheme;
        try {
            // check if theme defined in styles.xml
            hasTheme = themeTypedArray.hasValue(0);
        } catch (Exception e) {
            hasTheme = false;
        } finally {
            themeTypedArray.recycle();
        }
        if (hasTheme) {
            return 0; // startup in styles.xml theme
        } else {
            return R.style.Lib_M3_DayNight_Dialog; // startup in internal theme
        }
    }

    /**
     * Shows nothing for the CN build, in landscape, or for prime users. Otherwise the choice
     * depends on str. "edit_mode" shows a loading layout and, 500 ms later, runs either a CP-ad
     * runnable or a recommendation runnable. "setting" records the promo and may open a
     * recommendation. Any other key shows a CP ad when one is available, or else a recommendation.
     * In "edit_mode" the activity must be a Launcher, or the casts throw ClassCastException.
     */
    public static void showPremiumDialog(final Activity activity, String str) {
        if (Utilities.IS_3D_CN) {
            return;
        }
        // Any orientation except landscape, including undefined, counts as vertical here.
        boolean isVertical = activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        if (!isVertical) {
            return;
        }

        if (isPrimeUser(activity))
            return;

        if (TextUtils.equals(str, "edit_mode")) {
            if (BiddingHelper.getInstance().hasCpAd()) {
                Launcher launcher = (Launcher) activity;
                launcher.showChayeLoadingLayout();
                launcher.getWindow().getDecorView().postDelayed(new AppUtil$1(launcher, activity), 500);
                return;
            }
            AppRecommendInfo recommendApp = RecommendCache.pickRandomItem(activity);
            // With no cached recommendation nothing is shown, and the loading layout is not
            // displayed either.
            if (recommendApp != null) {
                Launcher launcher = (Launcher) activity;
                launcher.showChayeLoadingLayout();
                launcher.getWindow().getDecorView().postDelayed(new AppUtil$2(recommendApp, activity, launcher), 500);
            }
        } else if (TextUtils.equals(str, "setting")) {
            if (BiddingHelper.getInstance().hasCpAd()) {
                // When a CP ad exists in settings, this branch only records the promo event and
                // returns without opening a recommendation.
                PromoTracker.onPromoShown(activity);
                return;
            }
            AppRecommendInfo recommendApp = RecommendCache.pickRandomItem(activity);
            if (recommendApp != null) {
                PromoTracker.onPromoShown(activity);
                // A recommendation with an empty package name is opened through H5GameLauncher
                // with its trackLink instead of AppRecommendActivity.
                if (TextUtils.isEmpty(recommendApp.packageName)) {
                    H5GameLauncher.open(activity, recommendApp.trackLink);
                    return;
                }
                AppRecommendActivity.start(activity, recommendApp);
            }
        } else if (BiddingHelper.getInstance().hasCpAd()) {
            // The CP ad is counted as shown only when showCpAd returns true for this key.
            if (BiddingHelper.getInstance().showCpAd(str)) {
                CpAdTracker.onCpAdShown(activity);
            }
        } else {
            AppRecommendInfo recommendApp = RecommendCache.pickRandomItem(activity);
            if (recommendApp != null) {
                PromoTracker.onPromoShown(activity);
                // Same handling as the settings branch: an empty package name goes to
                // H5GameLauncher, any other to AppRecommendActivity.
                if (TextUtils.isEmpty(recommendApp.packageName)) {
                    H5GameLauncher.open(activity, recommendApp.trackLink);
                    return;
                }
                AppRecommendActivity.start(activity, recommendApp);
            }
        }
    }
}
