/*
 * Stateless static helpers. They cover condition checks and error reporting, view-model lookup,
 * merging of Measurement values, applying a fragment view's visibility state to a container, byte
 * unit sizes, small float and hash arithmetic, string building, resource release, and int-to-name
 * mapping for three code sets.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sdk.utils.IronSourceStorageUtils;
import com.dalnorio.lib.battery.WeekBatteryWidgetView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import launcher.pie.launcher.ShortcutInfo;

import org.xml.sax.Attributes;

public abstract class MiscUtils {
    /**
     * function0 is invoked only when condition is false. Its result is cast to the error type,
     * which is then wrapped in the thrown exception.
     */
    public static void checkOrThrow(boolean condition, yt1 function0) {
        if (!condition) {
            throw new com.ironsource.rs((IronSourceError) function0.invoke());
        }
    }

    /**
     * The lookup key is derived from modelClass by CustomColorPrefKeys.toKey and passed with
     * creationExtras to the provider.
     */
    public static tb5 queryWith(wb5 viewModelProvider, ModelClass modelClass, r63 creationExtras) {
        return viewModelProvider.b(CustomColorPrefKeys.toKey(modelClass), creationExtras);
    }

    /**
     * An existing file at hb.j() is deleted before the second call on hb.k(). If that call throws,
     * the exception is reported and delivered to hb.i() as a ResultFailure inside a ResultHolder,
     * instead of propagating.
     */
    public static void saveFileOrReport(com.ironsource.hb hb) {
        hb.k().a(hb);
        if (hb.j().exists()) {
            IronSourceStorageUtils.deleteFile(hb.j());
        }
        try {
            hb.k().a(hb.j(), hb.c().value(), 5, 5);
        } catch (Exception e) {
            com.ironsource.q9.d().a(e);
            SingleArgCallback callback = hb.i();
            callback.invoke(new ResultHolder(new ResultFailure(e)));
        }
    }

    /**
     * When both values are ShaderMeasurement, the result keeps the second brush and the second
     * alpha, unless that alpha is NaN; then DefaultValueFunction supplies it from the first. A
     * lone second shader is returned as is. When neither is a shader, the second is offset using
     * the first. When only the first is a shader, the first is returned.
     */
    public static Measurement combineValues(Measurement measurement, Measurement measurement2) {
        float alpha;
        if ((measurement2 instanceof ShaderMeasurement) && (measurement instanceof ShaderMeasurement)) {
            h30 brush = ((ShaderMeasurement) measurement2).brush;
            float otherAlpha = ((ShaderMeasurement) measurement2).alpha;
            alpha = Float.isNaN(otherAlpha) ? ((Number) new DefaultValueFunction(3, measurement).invoke()).floatValue() : otherAlpha;
            return new ShaderMeasurement(brush, alpha);
        }
        if ((measurement2 instanceof ShaderMeasurement) && !(measurement instanceof ShaderMeasurement)) {
            return measurement2;
        }
        if ((measurement2 instanceof ShaderMeasurement) || !(measurement instanceof ShaderMeasurement)) {
            return measurement2.withOffset(new SwitchLambda(8, measurement));
        }
        return measurement;
    }

    /**
     * view and viewGroup must be non-null, since getClass throws otherwise. Logging happens only
     * when FragmentManager verbose logging is on.
     */
    public static final void applyVisibilityState(int i, View view, ViewGroup viewGroup) {
        view.getClass();
        viewGroup.getClass();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "SpecialEffectsController: Calling apply state");
        }
        // Ordinal 0 detaches the view from a ViewGroup parent, if it has one. Ordinal 1 adds a
        // parentless view to viewGroup, then sets it VISIBLE. Ordinals 2 and 3 set GONE and
        // INVISIBLE. Any other ordinal does nothing.
        int ordinal = StringUtils.ordinalOf(i);
        if (ordinal == 0) {
            ViewParent parent = view.getParent();
            ViewGroup viewGroup2 = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup2 != null) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup2);
                }
                viewGroup2.removeView(view);
                return;
            }
            return;
        }
        if (ordinal == 1) {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
            }
            ViewParent parent2 = view.getParent();
            ViewGroup viewGroup3 = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
            if (viewGroup3 == null) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Adding view " + view + " to Container " + viewGroup);
                }
                viewGroup.addView(view);
            }
            view.setVisibility(0);
            return;
        }
        if (ordinal == 2) {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
            }
            view.setVisibility(8);
            return;
        }
        if (ordinal != 3) {
            return;
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
        }
        view.setVisibility(4);
    }

    /**
     * Codes 1 to 5 map to 1024 to the power 4, 3, 2, 1 and 0; for example, 3 gives 1048576. Any
     * other code throws NullPointerException through throw null.
     */
    public static long unitBytes(int i) {
        if (i == 1) {
            return 1099511627776L;
        }
        if (i == 2) {
            return 1073741824L;
        }
        if (i == 3) {
            return 1048576L;
        }
        if (i == 4) {
            return 1024L;
        }
        if (i == 5) {
            return 1L;
        }
        throw null;
    }

    /**
     * Computes f4 minus f*f2/f3. For example, (2, 3, 4, 10) gives 10 - 1.5 = 8.5. An f3 of 0 gives
     * an infinite or NaN result, not an exception.
     */
    public static float subtractScaled(float f, float f2, float f3, float f4) {
        return (f4 - ((f * f2) / f3));
    }

    /**
     * nextFloat lies in [0, 1), so the result lies in [-f2, f - f2).
     */
    public static float randomOffset(Random random, float f, float f2) {
        return ((random.nextFloat() * f) - f2);
    }

    /**
     * The int arithmetic wraps on overflow instead of failing.
     */
    public static int hashMix(int i, int i2, String str) {
        return ((str.hashCode() + i) * i2);
    }

    public static int attributeKind(Attributes attributes, int i) {
        return AttributeKindResolver.fromName(attributes.getLocalName(i)).ordinal();
    }

    /**
     * Returns the exception without throwing it. A null obj throws NullPointerException first.
     */
    public static ClassCastException classCastOf(Object obj) {
        obj.getClass();
        return new ClassCastException();
    }

    public static void appendPairs(StringBuilder builder, String label1, String value1, String label2, String value2) {
        builder.append(label1).append(value1).append(label2).append(value2);
    }

    public static String concatInt(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String concatUri(Uri uri, String str) {
        return new StringBuilder(str).append(uri).toString();
    }

    public static String concatAll(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public static String appendInterned(String str, String str2, StringBuilder sb) {
        sb.append(str.intern());
        sb.append(str2);
        return sb.toString();
    }

    public static String appendIntern(String str, StringBuilder sb) {
        sb.append(str.intern());
        return sb.toString();
    }

    public static StringBuilder reportErrorBuilder(String str, Throwable th) {
        com.ironsource.q9.d().a(th);
        return new StringBuilder(str);
    }

    /**
     * The given shortcut is stored in the list, and a fresh, separate ShortcutInfo is returned.
     */
    public static ShortcutInfo addShortcutAndCreate(ArrayList arrayList, ShortcutInfo shortcutInfo) {
        arrayList.add(shortcutInfo);
        return new ShortcutInfo();
    }

    /**
     * When str equals str2, the second put overwrites the first and the map keeps i2.
     */
    public static void putTwoEntries(int i, HashMap hashMap, String str, int i2, String str2) {
        hashMap.put(str, Integer.valueOf(i));
        hashMap.put(str2, Integer.valueOf(i2));
    }

    public static void addIdTo(com.ironsource.ac ac, Set set) {
        set.add(ac.b());
    }

    public static void setDrawableFromRes(WeekBatteryWidgetView weekBatteryWidgetView, int i, ImageView imageView) {
        imageView.setImageDrawable(weekBatteryWidgetView.getResources().getDrawable(i));
    }

    /**
     * A non-null argument is closed through AutoCloseable.close. A null argument matches no check
     * and reaches DebugLog.reportUnsupported.
     */
    public static void releaseResource(AutoCloseable autoCloseable) throws Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
            return;
        }
        if (autoCloseable instanceof ExecutorService) {
            LocaleHelper.k((ExecutorService) autoCloseable);
            return;
        }
        if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
            return;
        }
        if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
            return;
        }
        if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
            return;
        }
        if (autoCloseable instanceof DrmManagerClient) {
            ((DrmManagerClient) autoCloseable).release();
        } else if (autoCloseable instanceof ContentProviderClient) {
            ((ContentProviderClient) autoCloseable).release();
        } else {
            DebugLog.reportUnsupported();
        }
    }

    public static float scaleAndOffset(float f, float f2, float f3, float f4) {
        return ((f * f2) / f3) + f4;
    }

    /**
     * Codes outside the listed ones return the literal text "null"; visibilityStateName and
     * colorName follow the same rule.
     */
    public static String transitionTypeName(int i) {
        if (i == 1) {
            return "NONE";
        }
        if (i == 2) {
            return "ADDING";
        }
        if (i != 3) {
            return "null";
        }
        return "REMOVING";
    }

    public static String visibilityStateName(int i) {
        if (i == 1) {
            return "REMOVED";
        }
        if (i == 2) {
            return "VISIBLE";
        }
        if (i == 3) {
            return "GONE";
        }
        if (i != 4) {
            return "null";
        }
        return "INVISIBLE";
    }

    public static String colorName(int i) {
        if (i == 1) {
            return "RED";
        }
        if (i == 2) {
            return "GREEN";
        }
        if (i != 3) {
            return "null";
        }
        return "BLUE";
    }
}
