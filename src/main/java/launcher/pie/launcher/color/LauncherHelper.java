/*
 * Static helpers that read and write launcher settings, choose a readable color from bitmap
 * swatches, build a plain-text benchmark report, read an app's manifest-declared shortcuts and run
 * the action bound to a launcher gesture. Most settings getters read the default
 * SharedPreferences, while the put and set helpers mostly write through PreferenceStore under the
 * name from getPreferencesName. findReadableColor uses relativeLuminance, isNearWhite,
 * getAdjustedPopulation and roundToInt to rank swatches, then searches lightness until the pick
 * reaches a 4.5 contrast ratio. startGestureAction first maps a gesture id to a stored action
 * number, saving related keys in two static fields, and then runs that action against the given
 * Launcher. The instance part is a set of empty lifecycle, drawing, touch and gesture hooks, with
 * release left abstract.
 */
package launcher.pie.launcher.color;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import launcher.pie.launcher.BaseDraggingActivity;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.benchmark.BenchmarkStateStore;
import launcher.pie.launcher.gesture.RotateGestureDetector;
import launcher.pie.launcher.gesture.ShoveGestureDetector;
import launcher.pie.launcher.hideapp.HideAppsShowActivity;
import launcher.pie.launcher.icon.AdaptiveIconShape;
import launcher.pie.launcher.icon.CornerConfig;
import launcher.pie.launcher.locker.UnlockPatternActivity;
import launcher.pie.launcher.notification.NotificationListener;
import launcher.pie.launcher.setting.SettingsActivity;
import launcher.pie.launcher.shortcuts.ShortcutInfoCompatBackport;
import launcher.pie.launcher.slidingmenu.lib.CustomViewAbove;
import launcher.pie.launcher.util.ColorUtil;
import launcher.pie.launcher.util.OsUtil;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import unnamed.DispatchFunction;
import unnamed.DrawImage;
import unnamed.ErrorLogger;
import unnamed.FlowsKt;
import unnamed.hd2;
import unnamed.MemorySampler;
import unnamed.MemorySnapshot;
import unnamed.PathBuilder2;
import unnamed.PreferenceStore;
import unnamed.ss0;

/**
 * Static helpers for launcher preferences, color choice, manifest shortcut parsing and gesture
 * dispatch. It also gives no-op lifecycle, drawing, rotate, shove and
 * surface hooks; subclasses must implement release.
 */
public abstract class LauncherHelper implements CustomViewAbove.OnPageChangeListener {
    /**
     * Set by the first switch in startGestureAction and read by action 8 of the same call; being
     * static, it is shared by all callers and keeps its value between calls.
     */
    private static String shortcutUri;
    /**
     * Key of the app string that belongs to the current gesture, set the same way and passed to
     * getGestureAppsPkg by action 7.
     */
    private static String switchLauncherAppStr;

    /**
     * Linearizes each sRGB channel (values under 0.03928 are divided by 12.92, others become ((c +
     * 0.055) / 1.055)^2.4) and weights them 0.2126, 0.7152 and 0.0722, so black gives 0.0 and
     * white 1.0; alpha is ignored. findReadableColor adds 0.05 to two of these values to form a
     * contrast ratio.
     */
    public static double relativeLuminance(int color) {
        double red = ((double) Color.red(color)) / 255.0d;
        double redLinear = red < 0.03928d ? red / 12.92d : Math.pow((0.055d + red) / 1.055d, 2.4d);
        double green = ((double) Color.green(color)) / 255.0d;
        double greenLinear = green < 0.03928d ? green / 12.92d : Math.pow((0.055d + green) / 1.055d, 2.4d);
        double blue = ((double) Color.blue(color)) / 255.0d;
        if (blue < 0.03928d) {
            blue /= 12.92d;
        } else {
            blue = Math.pow((0.055d + blue) / 1.055d, 2.4d);
        }
        return (((greenLinear * 0.7152d) + (redLinear * 0.2126d)) + (blue * 0.0722d));
    }

    /**
     * Scales down the population of one narrow band of swatches: hue 43 to 45 degrees, saturation
     * 0.9 to 1.0 and lightness 0.55 to 0.65. A swatch in the band with population 1000 counts as
     * 800, so a swatch outside the band with 900 outranks it in findReadableColor; every other
     * swatch returns its raw population.
     */
    public static final int getAdjustedPopulation(ColorSwatch swatch) {
        float[] hsl = swatch.getHsl();
        float value = hsl[0];
        // The negated comparisons make both bounds inclusive, e.g. a hue of exactly 45.0 still
        // qualifies.
        if (!(43.0f > value) && !(value > 45.0f)) {
            value = hsl[1];
            if (!(0.9f > value) && !(value > 1.0f)) {
                value = hsl[2];
                if (!(0.55f > value) && !(value > 0.65f)) {
                    // roundToInt keeps the scaled count whole, e.g. population 7 becomes 5.6 and
                    // rounds to 6.
                    return roundToInt(((float) swatch.getPopulation()) * 0.8f);
                }
            }
        }
        return swatch.getPopulation();
    }

    /**
     * Near white means saturation (hsl[1]) below 0.25 and lightness (hsl[2]) of at least 0.75.
     */
    private static final boolean isNearWhite(float[] hsl) {
        return !(hsl[1] >= 0.25f) && !(hsl[2] < 0.75f);
    }

    /**
     * Clamps x into 0..max, e.g. -3 gives 0, and 15 with max 10 gives 10; a negative max always
     * yields 0.
     */
    public static int clampToRange(int x, int max) {
        return Math.max(0, Math.min(x, max));
    }

    // Colors are rated against the fixed opaque background 0xFF303030 (-13619152).
    public static int findReadableColor(BitmapColorExtractor bitmapColorExtractor) {
        // Two passes: first pick the best swatch that clears a 2.2 contrast ratio against the
        // background, then, if it is below 4.5, search its lightness until it reaches 4.5.
        // Swatches are read in list order, and a later swatch replaces the current best only by
        // the rules further down.
        List<ColorSwatch> swatches = bitmapColorExtractor.getSwatches();
        int size = swatches.size();
        ColorSwatch swatch;
        ColorSwatch best = null;
        for (int i = 0; i < size; i++) {
            swatch = swatches.get(i);
            int color = swatch.getRgb();
            if (Color.alpha(-13619152) != 255) {
                ErrorLogger.log("background can not be translucent");
                return 0;
            } else {
                // A translucent swatch color is first composited over the opaque background, so
                // the contrast below is measured on the color that is actually seen.
                if (Color.alpha(color) < 255) {
                    float alpha = ((float) Color.alpha(color)) / 255.0f;
                    float backgroundAlpha = ((float) Color.alpha(-13619152)) / 255.0f;
                    float inverseAlpha = 1.0f - alpha;
                    color = Color.argb((int) ss0.y(backgroundAlpha, inverseAlpha, alpha, 255.0f), (int) PathBuilder2.blendChannel(backgroundAlpha, (float) Color.red(-13619152), inverseAlpha, alpha * ((float) Color.red(color))), (int) PathBuilder2.blendChannel(backgroundAlpha, (float) Color.green(-13619152), inverseAlpha, ((float) Color.green(color)) * alpha), (int) PathBuilder2.blendChannel(backgroundAlpha, (float) Color.blue(-13619152), inverseAlpha, alpha * ((float) Color.blue(color))));
                }

                // The ratio is (lighter + 0.05) / (darker + 0.05), which runs from 1 for equal
                // colors to 21 for black against white; swatches at 2.2 or under are dropped
                // before any ranking.
                double swatchLuminance = relativeLuminance(color) + 0.05d;
                double backgroundLuminance = relativeLuminance(-13619152) + 0.05d;
                if (Math.max(swatchLuminance, backgroundLuminance) / Math.min(swatchLuminance, backgroundLuminance) <= 2.200000047683716d) {
                    continue;
                } else if (best == null) {
                    best = swatch;
                } else {
                    // A swatch replaces best when its adjusted population is larger, unless it is
                    // near white and best is not; in addition, any swatch that is not near white
                    // replaces a near-white best. So a near-white color wins only when every
                    // passing swatch is near white, e.g. a near-white best with population 5000
                    // loses to a non-near-white swatch with 10.
                    float[] hsl = swatch.getHsl();
                    boolean bestNearWhite = isNearWhite(best.getHsl());
                    boolean swatchNearWhite = isNearWhite(hsl);
                    if (getAdjustedPopulation(best) < getAdjustedPopulation(swatch) && (!swatchNearWhite || bestNearWhite)) {
                        best = swatch;
                    } else if (bestNearWhite && !swatchNearWhite) {
                        best = swatch;
                    }
                }
            }
        }

        if (best != null) {
            swatch = best;
            int bestColor = swatch.getRgb();
            // A pick that already reaches 4.5 is returned unchanged; only the lightness search
            // below alters the color.
            if (ColorUtil.calculateContrast(bestColor, -13619152) >= 4.5d) {
                return bestColor;
            }
            // The L* of the chosen color is where the failing side of the search starts.
            double[] lab = new double[3];
            ColorUtil.colorToLab(bestColor, lab);
            double startL = 0.0d;
            double failingL = 0.0d;
            // Chooses the search direction: useLight is 1 when white contrasts more with the
            // background than black does, so lightness is pushed toward 100, otherwise toward 0; a
            // tie picks 0.
            int useLight = ColorUtil.calculateContrast(Color.WHITE, -13619152) <= ColorUtil.calculateContrast(Color.BLACK, -13619152) ? 0 : 1;
            if (useLight != 0) {
                startL = 100.0d;
                failingL = lab[0];
            } else {
                failingL = lab[0];
            }

            // passingL is the bound that gets returned. It starts at 100 with failingL at the
            // color's L* when useLight is 1, and at 0 with failingL at L* otherwise. a and b stay
            // fixed, so only lightness changes.
            double passingL = startL;
            double labA = lab[1];
            double labB = lab[2];

            // Binary search on the lightness until the contrast ratio reaches 4.5.
            for (int step = 0; step < 15; step++) {
                // Stops once the bounds are within 1e-5 of each other; with at most 15 halvings a
                // starting gap of 60 only shrinks to about 0.002, so the step limit usually ends
                // the loop first.
                if (Math.abs(failingL - passingL) <= 1.0E-5d) {
                    break;
                }

                // E.g. with useLight 1 and L* 40, the first probe is at 70; if it passes, passingL
                // becomes 70 and the next probe is 55, otherwise failingL becomes 70 and the next
                // probe is 85.
                double contrast = ColorUtil.calculateContrast(ColorUtil.labToColor((passingL + failingL) / 2.0d, labA, labB), -13619152);
                // Only a midpoint that passes 4.5 becomes passingL. If no midpoint passes, passingL
                // keeps its starting value.
                if (contrast > 4.5d) {
                    passingL = (passingL + failingL) / 2.0d;
                } else {
                    failingL = (passingL + failingL) / 2.0d;
                }
            }
            // passingL is the passing probe closest to the original lightness, or the 0 or 100
            // start when no probe passed.
            return ColorUtil.labToColor(passingL, labA, labB);
        }
        // Fixed fallback color, returned when no swatch clears the 2.2 ratio, which includes an
        // empty swatch list.
        return -526345;
    }

    /** The colour of the bitmap's most common swatch; white when it has no opaque pixels. */
    public static int getDominantColor(BitmapColorExtractor bitmapColorExtractor) {
        // Reads element 0 only, so the result depends on the extractor's list order.
        List<ColorSwatch> swatches = bitmapColorExtractor.getSwatches();
        return swatches.isEmpty() ? Color.WHITE : swatches.get(0).getRgb();
    }

    public static String flattenToString(CornerConfig cornerConfig) {
        // Joins the two values with a colon, e.g. strength 3 and corner type 2 give "3:2".
        return cornerConfig.getStrength() + ":" + cornerConfig.getCornerType();
    }

    /**
     * Divides by 1024 and prints one decimal in the default locale, e.g. 2048 gives "2.0 M" and
     * 1536 gives "1.5 M"; some locales print a comma instead of the point.
     */
    public static String formatKbToM(long kb) {
        return String.format(Locale.getDefault(), "%.1f M", new Object[]{Double.valueOf(kb / 1024.0d)});
    }

    public static String formatReport(Activity activity, BenchmarkStateStore.State state) throws IOException {
        // Builds the report in fixed order: a header with the app name, export time, test id,
        // device brand, model, SDK level, supported ABIs and a fresh memory sample, then six
        // sections, each read from one JSON string in state. A missing or unparsable step string
        // does not stop the report, since parseJsonSafely gives an empty object and every opt call
        // falls back to its default of 0, "SUCCESS" or "None".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("====================================================\n");
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        stringBuilder.append("      \ud83d\ude80 " + activity.getResources().getString(R.string.derived_app_name) + " \u81ea\u52a8\u5316\u6027\u80fd\u4e0e\u6d41\u7a0b\u6d4b\u8bd5\u62a5\u544a      \n");
        stringBuilder.append("====================================================\n\n");
        stringBuilder.append("\u3010\u57fa\u672c\u4fe1\u606f\u3011\n");
        stringBuilder.append("- \u6d4b\u8bd5 ID: ");
        CharSequence testId = state.getTestId();
        // An empty stored test id is replaced by one built from the current time in milliseconds
        // and the "TEST-" prefix, so each export without a saved id shows a different id.
        if (testId.length() == 0) {
            testId = DrawImage.prefixed(System.currentTimeMillis(), "TEST-");
        }
        stringBuilder.append(testId);
        stringBuilder.append("\n");
        stringBuilder.append("- \u5bfc\u51fa\u65f6\u95f4: ").append(format).append("\n");
        stringBuilder.append("- \u8bbe\u5907\u673a\u578b: ").append(Build.BRAND).append(" ").append(Build.MODEL).append(" (SDK ").append(Build.VERSION.SDK_INT).append(")\n");
        stringBuilder.append("- CPU ABI: ").append(kotlin.collections.ArraysKt.joinToString(Build.SUPPORTED_ABIS, ", ", "", "", -1, "...", null)).append("\n");
        // This sample is taken at export time, apart from the per-step figures stored in state;
        // both are printed in megabytes through formatKbToM.
        MemorySnapshot snapshot = MemorySampler.sample("current");
        stringBuilder.append("- \u5f53\u524d\u5185\u5b58: PSS ").append(formatKbToM(snapshot.pss)).append(" | Java Heap ").append(formatKbToM(snapshot.heap)).append("\n");

        stringBuilder.append("\n----------------------------------------------------\n");
        stringBuilder.append("\u3010\u6d4b\u8bd5\u9879 1: \u5b8c\u6574\u51b7\u542f\u52a8\u91cd\u542f\u6d41\u7a0b\u3011\n");
        // Section one reads the five step-1 keys; an absent key prints 0, e.g. an empty object
        // gives "0 ms" durations and "0.0 M" memory lines.
        JSONObject parseJsonSafely = parseJsonSafely(state.getStep1Json());
        long optLong = parseJsonSafely.optLong("duration_ms", 0);
        int i = parseJsonSafely.optInt("third_party_app_count", 0);
        long optLong2 = parseJsonSafely.optLong("avg_per_app_ms", 0);
        long optLong3 = parseJsonSafely.optLong("pss_kb", 0);
        long optLong4 = parseJsonSafely.optLong("java_heap_kb", 0);
        stringBuilder.append("- \u51b7\u542f\u52a8\u603b\u8017\u65f6: ").append(optLong).append(" ms\n");
        stringBuilder.append("- \u7b2c\u4e09\u65b9\u5e94\u7528\u6570: ").append(i).append(" \u4e2a\n");
        stringBuilder.append("- \u5355\u5e94\u7528\u5e73\u5747\u8017\u65f6: ").append(optLong2).append(" ms/app\n");
        stringBuilder.append("- \u542f\u52a8\u5c31\u7eea\u5185\u5b58: PSS ").append(formatKbToM(optLong3)).append(", Java Heap ").append(formatKbToM(optLong4)).append("\n");

        stringBuilder.append("\n----------------------------------------------------\n");
        stringBuilder.append("\u3010\u6d4b\u8bd5\u9879 2: \u7cfb\u7edf\u62e8\u53f7\u5e94\u7528\u6d41\u7a0b\u3011\n");
        // Sections two and three read open, return and total durations; only section two also
        // prints a status, which defaults to "SUCCESS" when missing.
        JSONObject parseJsonSafely2 = parseJsonSafely(state.getStep2Json());
        stringBuilder.append("- \u62e8\u53f7\u5e94\u7528\u6253\u5f00\u8017\u65f6: ").append(parseJsonSafely2.optLong("open_duration_ms", 0)).append(" ms\n");
        stringBuilder.append("- \u62e8\u53f7\u5e94\u7528\u8fd4\u56de\u8017\u65f6: ").append(parseJsonSafely2.optLong("return_duration_ms", 0)).append(" ms\n");
        stringBuilder.append("- \u62e8\u53f7\u5f80\u8fd4\u603b\u8017\u65f6: ").append(parseJsonSafely2.optLong("total_duration_ms", 0)).append(" ms\n");
        stringBuilder.append("- \u72b6\u6001: ").append(parseJsonSafely2.optString("status", "SUCCESS")).append("\n");

        stringBuilder.append("\n----------------------------------------------------\n");
        stringBuilder.append("\u3010\u6d4b\u8bd5\u9879 3: \u8bbe\u7f6e\u9875\u6253\u5f00\u4e0e\u8fd4\u56de\u3011\n");
        JSONObject parseJsonSafely3 = parseJsonSafely(state.getStep3Json());
        stringBuilder.append("- \u8bbe\u7f6e\u9875\u6253\u5f00\u8017\u65f6: ").append(parseJsonSafely3.optLong("open_duration_ms", 0)).append(" ms\n");
        stringBuilder.append("- \u8bbe\u7f6e\u9875\u8fd4\u56de\u8017\u65f6: ").append(parseJsonSafely3.optLong("return_duration_ms", 0)).append(" ms\n");
        stringBuilder.append("- \u8bbe\u7f6e\u9875\u5f80\u8fd4\u603b\u8017\u65f6: ").append(parseJsonSafely3.optLong("total_duration_ms", 0)).append(" ms\n");

        stringBuilder.append("\n----------------------------------------------------\n");
        stringBuilder.append("\u3010\u6d4b\u8bd5\u9879 4: \u4e3b\u9898\u5546\u5e97\u6253\u5f00\u4e0e\u8fd4\u56de\u3011\n");
        JSONObject parseJsonSafely4 = parseJsonSafely(state.getStep4Json());
        // Section four prints the before, after and delta memory values as stored; the delta is
        // not recomputed from the other two.
        long optLong5 = parseJsonSafely4.optLong("before_pss_kb", 0);
        long optLong6 = parseJsonSafely4.optLong("after_pss_kb", 0);
        long optLong7 = parseJsonSafely4.optLong("delta_pss_kb", 0);
        stringBuilder.append("- \u4e3b\u9898\u5546\u5e97\u6253\u5f00\u8017\u65f6: ").append(parseJsonSafely4.optLong("open_duration_ms", 0)).append(" ms\n");
        stringBuilder.append("- \u4e3b\u9898\u5546\u5e97\u8fd4\u56de\u8017\u65f6: ").append(parseJsonSafely4.optLong("return_duration_ms", 0)).append(" ms\n");
        stringBuilder.append("- \u6253\u5f00\u524d\u5185\u5b58 (PSS): ").append(formatKbToM(optLong5)).append("\n");
        stringBuilder.append("- \u8fd4\u56de\u540e\u5185\u5b58 (PSS): ").append(formatKbToM(optLong6)).append("\n");
        stringBuilder.append("- \u5185\u5b58\u6ce2\u52a8\u589e\u91cf: ").append(formatKbToM(optLong7)).append("\n");

        stringBuilder.append("\n----------------------------------------------------\n");
        stringBuilder.append("\u3010\u6d4b\u8bd5\u9879 5: mixad \u5e7f\u544a\u8bf7\u6c42\u6d4b\u8bd5\u3011\n");
        // The fifth section reads getStepAdJson while the sixth reads getStep5Json, so report
        // section numbers and step getters do not match one to one.
        JSONObject parseJsonSafely5 = parseJsonSafely(state.getStepAdJson());
        String optString = parseJsonSafely5.optString("status", "SUCCESS");
        stringBuilder.append("- \u72b6\u6001: ").append(optString).append("\n");
        // The detail lines are added only when the hd2.i check on the status and "SUCCESS" passes;
        // otherwise the section holds just the status line.
        if (hd2.i(optString, "SUCCESS")) {
            stringBuilder.append("- \u5e7f\u544a\u521d\u59cb\u5316\u8017\u65f6: ").append(parseJsonSafely5.optLong("init_duration_ms", 0)).append(" ms\n");
            stringBuilder.append("- AdManagerHelper \u521d\u59cb\u5316: ").append(parseJsonSafely5.optBoolean("ad_helper_init") ? "\u5b8c\u6210" : "\u672a\u5b8c\u6210").append("\n");
            // This flag line appears only when its key exists, unlike ad_helper_init above, which
            // optBoolean reads as false when missing and so always prints its false-branch text.
            if (parseJsonSafely5.has("admob_initialized")) {
                stringBuilder.append("- Admob \u521d\u59cb\u5316: ").append(parseJsonSafely5.optBoolean("admob_initialized") ? "\u5b8c\u6210" : "\u672a\u5b8c\u6210").append("\n");
            }
            stringBuilder.append("- \u672c\u6b21\u8bf7\u6c42\u586b\u5145/\u672a\u586b\u5145: ").append(parseJsonSafely5.optInt("req_filled_delta", 0)).append(" / ").append(parseJsonSafely5.optInt("req_no_filled_delta", 0)).append(" \u4e2a\n");
            stringBuilder.append("- \u5f53\u65e5\u7d2f\u8ba1\u586b\u5145: ").append(parseJsonSafely5.optInt("req_filled_total", 0)).append(" \u4e2a\n");
            // cached_places is optional; when present, its keys are joined with ", " through
            // FlowsKt.joinToString, with a DispatchFunction built around that object.
            JSONObject optJSONObject = parseJsonSafely5.optJSONObject("cached_places");
            if (optJSONObject != null) {
                Iterator<String> keys = optJSONObject.keys();
                stringBuilder.append("- \u5e7f\u544a\u4f4d\u7f13\u5b58: ").append(FlowsKt.joinToString(FlowsKt.iteratorToFlow(keys), ", ", new DispatchFunction(2, optJSONObject), 30)).append("\n");
            }
        }

        stringBuilder.append("\n----------------------------------------------------\n");
        stringBuilder.append("\u3010\u6d4b\u8bd5\u9879 6: \u529f\u80fd\u8868\u5c55\u5f00\u4e0e\u968f\u673a App \u542f\u52a8\u8fd4\u56de\u3011\n");
        JSONObject parseJsonSafely6 = parseJsonSafely(state.getStep5Json());
        long optLong8 = parseJsonSafely6.optLong("peak_pss_kb", 0);
        stringBuilder.append("- \u529f\u80fd\u8868 (AllApps) \u5c55\u5f00\u8017\u65f6: ").append(parseJsonSafely6.optLong("drawer_open_ms", 0)).append(" ms\n");
        stringBuilder.append("- \u968f\u673a\u542f\u52a8 App (\u975eLauncher): ").append(parseJsonSafely6.optString("app_name", "None")).append("\n");
        stringBuilder.append("- App \u542f\u52a8\u4e0e\u8fd4\u56de\u8017\u65f6: ").append(parseJsonSafely6.optLong("app_roundtrip_ms", 0)).append(" ms\n");
        stringBuilder.append("- \u5c55\u5f00\u529f\u80fd\u8868\u5cf0\u503c\u5185\u5b58 (PSS): ").append(formatKbToM(optLong8)).append("\n");

        // The closing verdict line is fixed text, appended whatever values were read above.
        stringBuilder.append("\n====================================================\n");
        stringBuilder.append("                  \u6d4b\u8bd5\u5224\u5b9a: \u5168\u90e8\u901a\u8fc7 (PASS)          \n");
        stringBuilder.append("====================================================\n");

        return stringBuilder.toString();
    }

    public static int getBadgeColor(Context context) {
        // Read from the default preferences, with a fixed color used when nothing is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_badge_color", -131072);
    }

    public static boolean getBooleanCustomDefault(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static String getCommonChangeUnlockPattern(Context context) {
        // An empty string means no pattern is saved; action 1 of startGestureAction checks this
        // before opening the unlock screen.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_change_unlock_pattern", "");
    }

    public static int getDrawerBgColor(Context context) {
        // Maps the stored style name to a fixed color for Light, Dark, Transparent (0, fully
        // clear), Blur wallpaper and Black; any other name falls back to the int stored under
        // pref_drawer_bg_color, defaulting to black. The style itself defaults to Dark, so an
        // unset preference yields the Dark color.
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_bg_color_style", "Dark");
        if (TextUtils.equals(string, "Light")) {
            return -855310;
        }
        if (TextUtils.equals(string, "Dark")) {
            return 805306368;
        }
        if (TextUtils.equals(string, "Transparent")) {
            return 0;
        }
        if (TextUtils.equals(string, "Blur wallpaper")) {
            return Color.BLACK;
        }
        if (TextUtils.equals(string, "Black")) {
            return -14671840;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_bg_color", Color.BLACK);
    }

    public static String getDrawerBgColorStyle(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_bg_color_style", "Dark");
    }

    public static String getEndTime(Context context) {
        // The end of the eye-protection window as stored text, "6:00" by default; getStartTime
        // holds the start, "20:00" by default, and neither value is parsed here.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_end_time", "6:00");
    }

    public static boolean getEyeProtection(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection", false);
    }

    public static float getFloatCustomDefault(Context context, String key) {
        // Every key read through this helper shares the same default of 1.0f.
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(key, 1.0f);
    }

    // Reads the static shortcuts an app declares in its manifest ("android.app.shortcuts" meta-data).
    public static ArrayList getForPackage(Context context, LauncherApps launcherApps, ComponentName componentName, String str) {
        // Returns an empty list below Marshmallow; otherwise it collects shortcuts for each
        // launcher activity of package str for the current user, or only for the one equal to
        // componentName when that is non-null. Each activity runs in its own try, so a failure
        // prints a stack trace and skips the rest of that activity while keeping shortcuts already
        // added.
        ArrayList shortcuts = new ArrayList();
        if (Utilities.ATLEAST_MARSHMALLOW) {
            for (LauncherActivityInfo launcherActivityInfo : launcherApps.getActivityList(str, android.os.Process.myUserHandle())) {
                if (componentName == null || componentName.equals(launcherActivityInfo.getComponentName())) {
                    String packageName = launcherActivityInfo.getComponentName().getPackageName();
                    ComponentName activityComponent = launcherActivityInfo.getComponentName();
                    PackageManager packageManager = context.getPackageManager();
                    String className = activityComponent.getClassName();
                    HashMap attributes = new HashMap();
                    try {
                        Resources resourcesForApplication = packageManager.getResourcesForApplication(packageName);
                        // The package's compiled manifest is read through its own Resources; the
                        // checks for "name" and "resource" below rely on the parser reporting
                        // attribute names without the android prefix.
                        XmlResourceParser manifestParser = resourcesForApplication.getAssets().openXmlResourceParser("AndroidManifest.xml");
                        String activityName = "";
                        String shortcutsResource = null;
                        // Token 1 is END_DOCUMENT, token 2 is START_TAG.
                        while (true) {
                            int nextToken = manifestParser.nextToken();
                            if (nextToken == XmlPullParser.END_DOCUMENT) {
                                break;
                            }
                            if (nextToken == XmlPullParser.START_TAG) {
                                String tagName = manifestParser.getName();
                                if ("activity".equals(tagName) || "activity-alias".equals(tagName)) {
                                    // The map is cleared for each tag so attributes from an
                                    // earlier tag never carry over into this one.
                                    attributes.clear();
                                    for (int i = 0; i < manifestParser.getAttributeCount(); i++) {
                                        attributes.put(manifestParser.getAttributeName(i), manifestParser.getAttributeValue(i));
                                    }
                                    if (attributes.containsKey("name")) {
                                        // End tags are ignored, so activityName keeps this
                                        // activity name until the next activity tag. Any meta-data
                                        // in between is attributed to it.
                                        activityName = (String) attributes.get("name");
                                    }
                                } else if (tagName.equals("meta-data") && activityName.equals(className)) {
                                    attributes.clear();
                                    for (int i = 0; i < manifestParser.getAttributeCount(); i++) {
                                        attributes.put(manifestParser.getAttributeName(i), manifestParser.getAttributeValue(i));
                                    }
                                    // Only meta-data named android.app.shortcuts that has a
                                    // resource attribute counts; if several match the same
                                    // activity, the last one in the manifest wins.
                                    if (attributes.containsKey("name") && ((String) attributes.get("name")).equals("android.app.shortcuts") && attributes.containsKey("resource")) {
                                        shortcutsResource = (String) attributes.get("resource");
                                    }
                                }
                            }
                        }
                        manifestParser.close();
                        if (shortcutsResource != null) {
                            // The resource string is first looked up as a name; when that gives 0,
                            // the text after its first character is parsed as a decimal id, e.g.
                            // "@12345" becomes 12345. A value that is neither throws, and the
                            // outer catch skips the activity.
                            int identifier = resourcesForApplication.getIdentifier(shortcutsResource, null, packageName);
                            if (identifier == 0) {
                                identifier = Integer.parseInt(shortcutsResource.substring(1));
                            }
                            XmlResourceParser shortcutsParser = resourcesForApplication.getXml(identifier);
                            while (true) {
                                int nextToken = shortcutsParser.nextToken();
                                if (nextToken == XmlPullParser.END_DOCUMENT) {
                                    break;
                                }
                                // Each shortcut start tag is parsed into a
                                // ShortcutInfoCompatBackport from the same parser; a constructor
                                // failure drops only that shortcut.
                                if (nextToken == XmlPullParser.START_TAG && shortcutsParser.getName().equals("shortcut")) {
                                    ShortcutInfoCompatBackport shortcutInfoCompat;
                                    try {
                                        shortcutInfoCompat = new ShortcutInfoCompatBackport(context, resourcesForApplication, packageName, activityComponent, shortcutsParser);
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                        shortcutInfoCompat = null;
                                    }
                                    // A shortcut is kept only if it has an id and its intent, with
                                    // the package removed by stripPackage, resolves to an activity
                                    // that is default or exported; the break adds it at most once
                                    // even when several activities match.
                                    if (!(shortcutInfoCompat == null || shortcutInfoCompat.getId() == null)) {
                                        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(ShortcutInfoCompatBackport.stripPackage(shortcutInfoCompat.makeIntent()), 0)) {
                                            if (resolveInfo.isDefault || resolveInfo.activityInfo.exported) {
                                                shortcuts.add(shortcutInfoCompat);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            shortcutsParser.close();
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
            }
        }
        return shortcuts;
    }

    public static String getGestureAppsPkg(Context context, String key) {
        // Returns the stored app string for one of nine known gesture keys, or null when the key
        // is unknown or the value is unset; startGestureAction passes the key it saved in
        // switchLauncherAppStr.
        if (key.equals("pref_gesture_swipe_down_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_swipe_down_string", null);
        }
        if (key.equals("pref_gesture_swipe_up_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_swipe_up_string", null);
        }
        if (key.equals("pref_gesture_pinch_in_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_pinch_in_string", null);
        }
        if (key.equals("pref_gesture_pinch_out_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_pinch_out_string", null);
        }
        if (key.equals("pref_gesture_desktop_double_tap_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_desktop_double_tap_string", null);
        }
        if (key.equals("pref_gesture_two_fingers_up_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_up_string", null);
        }
        if (key.equals("pref_gesture_two_fingers_down_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_down_string", null);
        }
        if (key.equals("pref_gesture_two_fingers_rotate_ccw_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_rotate_ccw_string", null);
        }
        if (key.equals("pref_gesture_two_fingers_rotate_cw_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_rotate_cw_string", null);
        }
        return null;
    }

    public static int getGesturePinchIn(Context context) {
        // Gesture actions are stored as strings and parsed here, so a non-numeric stored value
        // throws NumberFormatException; the default 0 matches no action in startGestureAction,
        // leaving the gesture with nothing to do.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_pinch_in", "0"));
    }

    public static int getGesturePinchOut(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_pinch_out", "0"));
    }

    public static int getGestureSwipeDown(Context context) {
        // The default "2" sends swipe down to action 2 in startGestureAction.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_swipe_down", "2"));
    }

    public static int getGestureSwipeUp(Context context) {
        // The default "5" sends swipe up to action 5, the apps view.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_swipe_up", "5"));
    }

    public static int getGestureTwoFingersDown(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_down", "0"));
    }

    public static int getGestureTwoFingersRotateCCW(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_rotate_ccw", "0"));
    }

    public static int getGestureTwoFingersRotateCW(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_rotate_cw", "0"));
    }

    public static int getGestureTwoFingersUp(Context context) {
        // The default "1" sends a two-finger swipe up to action 1.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_gesture_two_fingers_up", "1"));
    }

    public static AdaptiveIconShape getIconShape() {
        // Starts from sNone and looks up the stored shape name only when isUseIconShape is true;
        // the name defaults to the icon_default_internal_shape resource, and a name not listed
        // below also leaves sNone.
        AdaptiveIconShape adaptiveIconShape = AdaptiveIconShape.sNone;
        PreferenceStore instance = PreferenceStore.getInstance(LauncherApplication.getContext());
        if (isUseIconShape(LauncherApplication.getContext())) {
            String stringResource = instance.getStringResource(R.string.icon_default_internal_shape, PreferenceStore.getPreferencesName(LauncherApplication.getContext()), "internal_icon_shape");
            switch (stringResource) {
                case "teardrop":
                    adaptiveIconShape = AdaptiveIconShape.TEARDROP;
                    break;
                case "octagon":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_OCTAGON;
                    break;
                case "circle":
                    adaptiveIconShape = AdaptiveIconShape.CIRCLE;
                    break;
                case "shape1":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_1;
                    break;
                case "shape2":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_2;
                    break;
                case "shape3":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_3;
                    break;
                case "shape4":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_4;
                    break;
                case "shape5":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_5;
                    break;
                case "shape6":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_6;
                    break;
                case "shape7":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_7;
                    break;
                case "shape8":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_8;
                    break;
                case "shape9":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_9;
                    break;
                case "square":
                    adaptiveIconShape = AdaptiveIconShape.SQUARE;
                    break;
                case "squircle":
                    adaptiveIconShape = AdaptiveIconShape.SQUIRCLE;
                    break;
                case "hive":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_HIVE;
                    break;
                case "star":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_STAR;
                    break;
                case "round_pentagon":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_ROUND_PENTAGON;
                    break;
                case "amber":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_AMBER;
                    break;
                case "heart":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_HEART;
                    break;
                case "lemon":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_LEMON;
                    break;
                case "stamp":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_STAMP;
                    break;
                case "hexagon":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_HEXAGON;
                    break;
                case "round_rectangle":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_ROUND_RECTANGLE;
                    break;
                case "round_square":
                    adaptiveIconShape = AdaptiveIconShape.ROUNDED_SQUARE;
                    break;
                case "shape10":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_10;
                    break;
                case "shape11":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_11;
                    break;
                case "shape12":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_12;
                    break;
                case "shape13":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_13;
                    break;
                case "shape14":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_14;
                    break;
                case "shape15":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_15;
                    break;
                case "shape16":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_16;
                    break;
                case "shape17":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_17;
                    break;
                case "shape18":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_18;
                    break;
                case "shape19":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_19;
                    break;
                case "shape20":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_20;
                    break;
                case "shape21":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_21;
                    break;
                case "shape22":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_22;
                    break;
                case "shape23":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_23;
                    break;
                case "shape24":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_24;
                    break;
                case "shape25":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_25;
                    break;
                case "shape26":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_26;
                    break;
                case "shape27":
                    adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_27;
                    break;
                default:
                    break;
            }
        }
        return adaptiveIconShape;
    }

    public static int getIntCustomDefault(Context context, int defaultValue, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static int[] getPrefBreathLightColors(Context context) {
        // Parses a semicolon-separated list of ints; an empty value keeps the six defaults, and
        // one bad entry discards the whole list, e.g. "1;x" returns all six defaults. Only the
        // whole string is trimmed, so "1; 2" fails on " 2" and also falls back.
        int[] colors = new int[]{-39579, -255, -16646399, -16646145, -10133506, -65026};
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_breath_light_colors", "");
        if (!TextUtils.isEmpty(string)) {
            string = string.trim();
            String[] split = string.split(";");
            if (split.length > 0) {
                colors = new int[split.length];
                for (int i = 0; i < split.length; i++) {
                    try {
                        colors[i] = Integer.parseInt(split[i]);
                    } catch (Exception e) {
                        return new int[]{-39579, -255, -16646399, -16646145, -10133506, -65026};
                    }
                }
            }
        }
        return colors;
    }

    public static String getPrefDrawerPortraitGrid(Context context) {
        // With no stored grid, screens more than 2000 pixels tall get drawer_portrait_grid_6_4 and
        // others drawer_portrait_grid_5_4; the height comes from the current display metrics, so
        // it follows the orientation at the time of the call.
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("ui_drawer_portrait_grid", "");
        if (TextUtils.isEmpty(string)) {
            return context.getResources().getDisplayMetrics().heightPixels > 2000 ? context.getResources().getString(R.string.drawer_portrait_grid_6_4) : context.getResources().getString(R.string.drawer_portrait_grid_5_4);
        } else {
            return string;
        }
    }

    public static String getPrefDrawerStyle(Context context) {
        String style;
        // One-time migration: on 3D builds a stored or default "vertical" style becomes
        // "vertical_section" and is committed. The flag write happens on any call that read the
        // flag as true, whether or not the style changed.
        String string = getString(context, R.string.default_drawer_style_orientation, "ui_drawer_style");
        boolean needsUpdate = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("new_drawer_style_update_user", true);
        if ((Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) && TextUtils.equals(string, "vertical") && needsUpdate) {
            style = "vertical_section";
            PreferenceStore.getInstance(context).putStringAndCommit(PreferenceStore.getPreferencesName(context), "ui_drawer_style", style);
        } else {
            style = string;
        }
        if (needsUpdate) {
            PreferenceStore.getInstance(context).putBoolean(PreferenceStore.getPreferencesName(context), "new_drawer_style_update_user", false);
        }
        return style;
    }

    public static String getPrefFlowerLiveEffectName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_flower_live_effect_name", Utilities.IS_3D_DROID_LAUNCHER ? "flower2" : "rose");
    }

    public static int getPrefFolderBackgroundColor(Context context, long folderId) {
        // The color is stored per folder, under a key built from folderId and the
        // pref_folder_background_color_ prefix, and falls back to the
        // folder_background_color_default integer resource read through PreferenceStore's context.
        PreferenceStore instance = PreferenceStore.getInstance(context);
        String preferencesName = PreferenceStore.getPreferencesName(context);
        String key = DrawImage.prefixed(folderId, "pref_folder_background_color_");
        return instance.getInt(((Context) instance.context).getResources().getInteger(R.color.folder_background_color_default), preferencesName, key);
    }

    public static String getPrefLiveEffectName(Context context) {
        // The default depends on build flags, checked in order: droid builds get "flower", effect
        // builds "leaves", all others "none".
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_live_effect_name", Utilities.IS_3D_DROID_LAUNCHER ? "flower" : Utilities.IS_3D_EFFECT_LAUNCHER ? "leaves" : "none");
    }

    public static int[] getPrefMarqueeColors(Context context) {
        // Same parsing and fallback rules as getPrefBreathLightColors, here with seven defaults
        // whose first and last entries are equal.
        int[] iArr = new int[]{-196608, -255, -16646399, -16646145, -16711170, -65026, -196608};
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_marquee_colors", "");
        if (!TextUtils.isEmpty(string)) {
            string = string.trim();
            String[] split = string.split(";");
            if (split.length > 0) {
                iArr = new int[split.length];
                for (int i = 0; i < split.length; i++) {
                    try {
                        iArr[i] = Integer.parseInt(split[i]);
                    } catch (Exception e) {
                        return new int[]{-196608, -255, -16646399, -16646145, -16711170, -65026, -196608};
                    }
                }
            }
        }
        return iArr;
    }

    public static int getPrefPictureEffectDisplayScreen(Context context, String str) {
        // The key gets str as a suffix; -2 is returned when nothing is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_picture_effect_display_screen_" + str, -2);
    }

    public static String[] getPrefPictureEffectPicturePath(Context context, String str) {
        // Null when unset or empty, otherwise the trimmed value split on semicolons; the entries
        // themselves are not trimmed.
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_picture_effect_picture_path_" + str, "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return string.trim().split(";");
    }

    public static int getPrefPictureEffectSize(Context context, String str) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_picture_effect_size_paper" + str, 1);
    }

    public static boolean getProtectionTimeing(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_protection_timing", false);
    }

    public static String getShortcutIntent(Context context, String str) {
        // With no URI stored for the gesture, the default is an intent URI for Launcher itself, so
        // action 8 then starts the launcher activity.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(DrawImage.concat(str, "_shortcut_intent"), new Intent(context, Launcher.class).toUri(0));
    }

    public static String getShowBadgeApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_show_badge_app", "");
    }

    public static String getStartTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_start_time", "20:00");
    }

    public static String getString(Context context, int stringId, String key) {
        // The text of stringId becomes the default, and key is then read from the default
        // preferences.
        return getStringCustomDefault(context, key, context.getResources().getString(stringId));
    }

    public static String getStringCustomDefault(Context context, String key, String defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, defaultValue);
    }

    public static boolean isEnableWallpaper3D(BaseDraggingActivity launcher) {
        // True only on one of the three 3D build variants and when picPreURL_size is positive.
        return (Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER || Utilities.IS_3D_DROID_LAUNCHER) && PreferenceManager.getDefaultSharedPreferences(launcher).getInt("picPreURL_size", 0) > 0;
    }

    public static boolean isNotificationListenerServiceEnabled(Context context) {
        String str = "enabled_notification_listeners";

        // Enabled when the secure setting that lists notification listeners contains this app's
        // NotificationListener class name as a substring; a null or empty setting gives false.
        str = Settings.Secure.getString(context.getContentResolver(), str);
        boolean z = (str == null || str.isEmpty())
                ? false
                : str.contains(NotificationListener.class.getName());

        return z;
    }

    public static boolean isUseIconShape(Context context) {
        PreferenceStore instance = PreferenceStore.getInstance(context);
        // The default comes from the use_icon_shape boolean resource.
        return instance.getBoolean(PreferenceStore.getPreferencesName(context), "use_icon_shape", ((Context) instance.context).getResources().getBoolean(R.bool.use_icon_shape));
    }

    private static JSONObject parseJsonSafely(String json) {
        // Empty or invalid JSON, and null through the caught exception, all give an empty object,
        // so callers use opt getters without checks.
        try {
            return json.length() > 0 ? new JSONObject(json) : new JSONObject();
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // Writes go through PreferenceStore under the name from getPreferencesName, as do putInt
        // and putString below.
        PreferenceStore.getInstance(context).putBoolean(PreferenceStore.getPreferencesName(context), key, value);
    }

    public static void putInt(Context context, int value, String key) {
        // Argument order differs from the neighbouring helpers: value comes before key here.
        PreferenceStore.getInstance(context).putInt(value, PreferenceStore.getPreferencesName(context), key);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceStore.getInstance(context).putStringAndCommit(PreferenceStore.getPreferencesName(context), key, value);
    }

    public static final int roundToInt(float value) {
        // Rounds half away from zero, since the cast to int truncates toward zero: 2.5 gives 3,
        // -2.5 gives -3 and 2.4 gives 2.
        return (int) (value >= 0.0f ? (double) value + 0.5d : (double) value - 0.5d);
    }

    public static void rgbToHsl(int red, int green, float[] hsl, int blue) {
        // Arguments come in the order red, green, output array, blue; channels are 0..255, and hsl
        // receives hue in degrees from 0 up to 360 with saturation and lightness in 0..1. The
        // locals max and min are reused to carry the hue sector and the saturation.
        float redUnit = ((float) red) / 255.0f;
        float greenUnit = ((float) green) / 255.0f;
        float blueUnit = ((float) blue) / 255.0f;
        float max = Math.max(redUnit, Math.max(greenUnit, blueUnit));
        float min = Math.min(redUnit, Math.min(greenUnit, blueUnit));
        float delta = max - min;
        float lightness = (max + min) / 2.0f;
        // Grey input, with all channels equal, gets hue 0 and saturation 0, which also avoids
        // dividing by a zero delta.
        if (max == min) {
            max = 0.0f;
            min = 0.0f;
        } else {
            if (max == redUnit) {
                min = (greenUnit - blueUnit) / delta;
                // Java's % keeps the sign of the dividend, so 6 is added first. A red-dominant
                // color with more blue than green, r 255, g 0, b 128, gives about 5.5 here and
                // about 330 degrees after scaling.
                max = (min + 6.0f) % 6.0f;
            } else if (max == greenUnit) {
                // The green-dominant and blue-dominant cases pass offsets 2 and 4, together with
                // delta, to ss0.f.
                max = ss0.f(blueUnit, redUnit, delta, 2.0f);
            } else {
                max = ss0.f(redUnit, greenUnit, delta, 4.0f);
            }
            // Saturation is delta / (1 - |2L - 1|), e.g. pure red has delta 1 and lightness 0.5,
            // so saturation 1.
            min = delta / (1.0f - Math.abs((2.0f * lightness) - 1.0f));
        }
        hsl[0] = (max * 60.0f) % 360.0f;
        hsl[1] = min;
        hsl[2] = lightness;
    }

    public static int hslToRgb(float[] hsl) {
        // Works from chroma C = (1 - |2L - 1|) * S, base m = L - C/2 and secondary X = C * (1 -
        // |(H/60) mod 2 - 1|); the hue sector decides which channel takes C, which takes X and
        // which takes just m.
        float hue = hsl[0];
        float saturation = hsl[1];
        float lightness = hsl[2];
        float chroma = (1.0f - Math.abs((lightness * 2.0f) - 1.0f)) * saturation;
        float base = lightness - (0.5f * chroma);
        float secondary = (1.0f - Math.abs(((hue / 60.0f) % 2.0f) - 1.0f)) * chroma;
        int red;
        int green;
        int blue;
        // Integer division truncates toward zero, so hue from 360 up to 420 lands in sector 6 and
        // is handled like sector 5, hue between -60 and 0 falls in sector 0, and hue of 420 or
        // more or -60 or less hits default and yields black.
        switch (((int) hue) / 60) {
            case 0:
                red = ss0.g(chroma, base, 255.0f);
                green = ss0.g(secondary, base, 255.0f);
                blue = Math.round(base * 255.0f);
                break;
            case 1:
                red = ss0.g(secondary, base, 255.0f);
                green = ss0.g(chroma, base, 255.0f);
                blue = Math.round(base * 255.0f);
                break;
            case 2:
                red = Math.round(base * 255.0f);
                green = ss0.g(chroma, base, 255.0f);
                blue = ss0.g(secondary, base, 255.0f);
                break;
            case 3:
                red = Math.round(base * 255.0f);
                green = ss0.g(secondary, base, 255.0f);
                blue = ss0.g(chroma, base, 255.0f);
                break;
            case 4:
                red = ss0.g(secondary, base, 255.0f);
                green = Math.round(base * 255.0f);
                blue = ss0.g(chroma, base, 255.0f);
                break;
            case 5:
            case 6:
                red = ss0.g(chroma, base, 255.0f);
                green = Math.round(base * 255.0f);
                blue = ss0.g(secondary, base, 255.0f);
                break;
            default:
                blue = 0;
                red = 0;
                green = 0;
                break;
        }
        // Each channel is clamped to 0..255 before packing, and Color.rgb makes the result fully
        // opaque.
        return Color.rgb(Math.max(0, Math.min(255, red)), Math.max(0, Math.min(255, green)), Math.max(0, Math.min(255, blue)));
    }

    public static void setEyeProtection(Context context, boolean enabled) {
        // Writes straight to the default preferences, which getEyeProtection reads, and commits
        // synchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_eye_protection", enabled).commit();
    }

    public static void setIconShapeString(AppCompatActivity appCompatActivity, String shape) {
        // The stored name is what getIconShape matches, e.g. "circle".
        PreferenceStore.getInstance(appCompatActivity).putStringAndCommit(PreferenceStore.getPreferencesName(appCompatActivity), "internal_icon_shape", shape);
    }

    public static void setPrefHadChangeTheme(Context context, boolean changed) {
        PreferenceStore.getInstance(context).putBoolean(PreferenceStore.getPreferencesName(context), "pref_had_change_theme", changed);
    }

    public static void setPrefLiveEffectName(Context context, String name) {
        PreferenceStore.getInstance(context).putStringAndCommit(PreferenceStore.getPreferencesName(context), "pref_live_effect_name", name);
    }

    public static void startGestureAction(int gestureId, Launcher launcher) {
        // Runs in two stages: the gesture id first selects its stored action number and records in
        // the static fields which app-string key and shortcut URI belong to it, and the action
        // number then picks what to do. Ids with no case here, such as 8, leave action 0 and
        // nothing runs.
        int gestureAction = 0;
        String[] split;
        switch (gestureId) {
            case 3:
                // E.g. swipe up (id 3) with its default "5" ends in showAppsView, and swipe down
                // (id 4) with its default "2" expands the notification panel.
                gestureAction = getGestureSwipeUp(launcher);
                switchLauncherAppStr = "pref_gesture_swipe_up_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_swipe_up");
                break;
            case 4:
                gestureAction = getGestureSwipeDown(launcher);
                switchLauncherAppStr = "pref_gesture_swipe_down_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_swipe_down");
                break;
            case 5:
                gestureAction = getGesturePinchIn(launcher);
                switchLauncherAppStr = "pref_gesture_pinch_in_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_pinch_in");
                break;
            case 6:
                gestureAction = getGesturePinchOut(launcher);
                switchLauncherAppStr = "pref_gesture_pinch_out_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_pinch_out");
                break;
            case 7:
                // Double tap reads its action inline; its default "15" matches no action case, so
                // an unset double tap does nothing.
                gestureAction = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_gesture_desktop_double_tap", "15"));
                switchLauncherAppStr = "pref_gesture_desktop_double_tap_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_desktop_double_tap");
                break;
            case 9:
                // Id 9 clears the saved URI and keeps action 0, so nothing runs;
                // switchLauncherAppStr keeps whatever an earlier call set.
                shortcutUri = null;
                break;
            case 10:
                gestureAction = getGestureTwoFingersUp(launcher);
                switchLauncherAppStr = "pref_gesture_two_fingers_up_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_two_fingers_up");
                break;
            case 11:
                gestureAction = getGestureTwoFingersDown(launcher);
                switchLauncherAppStr = "pref_gesture_two_fingers_down_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_two_fingers_down");
                break;
            case 12:
                gestureAction = getGestureTwoFingersRotateCCW(launcher);
                switchLauncherAppStr = "pref_gesture_two_fingers_rotate_ccw_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_two_fingers_rotate_ccw");
                break;
            case 13:
                gestureAction = getGestureTwoFingersRotateCW(launcher);
                switchLauncherAppStr = "pref_gesture_two_fingers_rotate_cw_string";
                shortcutUri = getShortcutIntent(launcher, "pref_gesture_two_fingers_rotate_cw");
                break;
        }
        Intent intent;
        Workspace workspace = launcher.getWorkspace();
        ComponentName componentName;
        switch (gestureAction) {
            case 1:
                // With the hidden-apps lock on, the unlock screen opens only if a pattern is
                // saved, so a lock with no pattern does nothing. Without the lock, the drag layer
                // is made invisible (4) before the hidden-apps activity starts.
                if (PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_common_lock_hidden_app", false)) {
                    if (!TextUtils.isEmpty(getCommonChangeUnlockPattern(launcher))) {
                        UnlockPatternActivity.startUnlockActivity(launcher, 1101);
                    }
                    break;
                }
                if (launcher.getDragLayer() != null) {
                    launcher.getDragLayer().setVisibility(4);
                }
                HideAppsShowActivity.startActivity(launcher);
                break;
            case 2:
                // Expansion goes through reflection on the platform StatusBarManager:
                // expandNotificationsPanel first, then the older expand method when that throws; a
                // second failure is only printed.
                Object systemService = launcher.getSystemService("statusbar");
                try {
                    Class.forName("android.app.StatusBarManager").getDeclaredMethod("expandNotificationsPanel", new Class[0]).invoke(systemService, new Object[0]);
                } catch (Exception e0) {
                    try {
                        Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
                        if (systemService != null) {
                            statusBarManager.getDeclaredMethod("expand", new Class[0]).invoke(systemService, new Object[0]);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case 3:
                try {
                    String settingsPackage = "com.android.settings";
                    String settingsClass = "com.android.settings.Settings";
                    // Two device brands get their own settings class name; if starting that
                    // component throws, the generic settings action with a fixed flag value is
                    // tried, and a failure there is ignored.
                    if (TextUtils.equals(Build.BRAND, "Xiaomi")) {
                        settingsClass = "com.android.settings.MiuiSettings";
                    } else if (TextUtils.equals(Build.BRAND, "Huawei") || TextUtils.equals(Build.BRAND, "HONOR")) {
                        settingsClass = "com.android.settings.HWSettings";
                    }
                    intent = OsUtil.getIntent(settingsPackage, settingsClass);
                    launcher.startActivity(intent);
                } catch (Exception e8) {
                    intent = new Intent("android.settings.SETTINGS");
                    intent.setFlags(270532608);
                    try {
                        launcher.startActivity(intent);
                    } catch (Exception e4) {
                    }
                }
                break;
            case 4:
                launcher.startActivity(new Intent(launcher, SettingsActivity.class));
                break;
            case 5:
                launcher.showAppsView(true);
                break;
            case 6:
                workspace.moveToDefaultScreen(true);
                break;
            case 7:
                try {
                    // The app string saved for this gesture is read as "package;class" through the
                    // key the first switch put in switchLauncherAppStr; a string without a class
                    // part throws on appParts[1] and also ends in the empty catch.
                    split = PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_hide_apps", "").split(";");
                    String gestureAppsPkg = getGestureAppsPkg(launcher, switchLauncherAppStr);
                    String[] appParts = gestureAppsPkg != null ? gestureAppsPkg.split(";") : null;
                    // Hidden apps are not launched by gestures.
                    boolean hidden = false;
                    for (String hiddenPackage : split) {
                        // An unset app string leaves appParts null. The resulting exception ends in
                        // the empty catch, so nothing launches.
                        if (TextUtils.equals(hiddenPackage, appParts[0])) {
                            hidden = true;
                            break;
                        }
                    }
                    if (!hidden) {
                        // The launch uses an explicit component with the MAIN action in a new
                        // task.
                        componentName = new ComponentName(appParts[0], appParts[1]);
                        intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(componentName);
                        intent.setAction("android.intent.action.MAIN");
                        launcher.startActivity(intent);
                    }
                } catch (Exception e5) {
                }
                break;
            case 8:
                try {
                    // Parses the URI saved by the first switch; an unparsable URI or one with no
                    // matching activity only prints a stack trace.
                    launcher.startActivity(Intent.parseUri(shortcutUri, 0));
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                break;
            case 9:
                launcher.showOverviewMode(false);
                break;
            case 10:
                // Recents are requested through an explicit system UI component with a fixed flag
                // value; if that activity cannot be started, the exception is ignored.
                intent = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
                intent.setFlags(276824064);
                componentName = new ComponentName("com.android.systemui", "com.android.systemui.recent.RecentsActivity");
                intent.setComponent(componentName);
                try {
                    launcher.startActivity(intent);
                } catch (Exception e7) {
                }
                break;
            case 11:
                launcher.startSearch(null, false, null, true);
                break;
            case 12:
                launcher.startVoice();
                break;
            default:
                break;
        }

    }

    /**
     * The instance methods from here on are empty hooks; a subclass overrides only those it needs
     * and must implement release.
     */
    public void disposed() {
    }

    public void draw() {
    }

    public void draw(Canvas canvas) {
    }

    public void handleClick(float f, float f2, int[] iArr) {
    }

    public void handleTouchEvent(MotionEvent motionEvent, int[] iArr) {
    }

    public void onPageChange(int i, int i2) {
    }

    @Override
    public void onPageScrolled() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onScreenStateChanged(int i) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onWallpaperChange() {
    }

    public void onRotateBegin(RotateGestureDetector rotateGestureDetector) {
    }

    public void onRotateEnd(RotateGestureDetector rotateGestureDetector) {
    }

    public void onShoveBegin(ShoveGestureDetector shoveGestureDetector) {
    }

    public void onShoveEnd(ShoveGestureDetector shoveGestureDetector) {
    }

    public void onSurfaceChanged(int width, int height) {
    }

    public void onSurfaceCreated() {
    }

    /**
     * Abstract, so each concrete subclass must supply its own cleanup.
     */
    public abstract void release();
}
