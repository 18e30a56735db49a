/*
 * Static wrappers around newer platform fields and constants (Configuration values,
 * Bitmap.Config.HARDWARE, BlendMode members), plus helpers that always throw. As a
 * ComponentCreator it builds its component through AbtRegistrar.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BlendMode;

import com.google.firebase.abt.component.AbtRegistrar;

public final class PlatformCompat implements ComponentCreator {
    /**
     * Configuration.fontWeightAdjustment exists from API 31, so callers must check the level
     * first.
     */
    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    /**
     * HARDWARE bitmaps exist from API 26.
     */
    public static Bitmap.Config hardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    /**
     * BlendMode arrived in API 29, and every BlendMode getter below needs that level too.
     */
    public static BlendMode colorBurnBlendMode() {
        return BlendMode.COLOR_BURN;
    }

    public static void throwAssertion(Object str) {
        throw new AssertionError(str);
    }

    /**
     * The message joins the three parts with no separator: "bad " with 3 and "x" gives "bad 3x".
     */
    public static void throwIllegalArgument(String str, Object runtimeFinder, Object findRuntimeClass) {
        throw new IllegalArgumentException(new StringBuilder(str).append(runtimeFinder).append(findRuntimeClass).toString());
    }

    /**
     * Mutates the caller's builder by appending the index before throwing; for "index " and 5 the
     * message is "index 5".
     */
    public static void throwIllegalArgumentWithIndex(StringBuilder stringBuilder, int index) {
        stringBuilder.append(index);
        String sb = stringBuilder.toString();
        throw new IllegalArgumentException(sb);
    }
    /**
     * Configuration.colorMode exists from API 26.
     */
    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    public static BlendMode hardLightBlendMode() {
        return BlendMode.HARD_LIGHT;
    }
    public static BlendMode xorBlendMode() {
        return BlendMode.XOR;
    }
    public static BlendMode modulateBlendMode() {
        return BlendMode.MODULATE;
    }

    public static BlendMode overlayBlendMode() {
        return BlendMode.OVERLAY;
    }

    public static BlendMode lightenBlendMode() {
        return BlendMode.LIGHTEN;
    }

    public static BlendMode differenceBlendMode() {
        return BlendMode.DIFFERENCE;
    }

    public static BlendMode multiplyBlendMode() {
        return BlendMode.MULTIPLY;
    }

    public static BlendMode saturationBlendMode() {
        return BlendMode.SATURATION;
    }

    public static BlendMode dstAtopBlendMode() {
        return BlendMode.DST_ATOP;
    }

    public static BlendMode srcOverBlendMode() {
        return BlendMode.SRC_OVER;
    }

    public static BlendMode dstOverBlendMode() {
        return BlendMode.DST_OVER;
    }

    public static BlendMode dstInBlendMode() {
        return BlendMode.DST_IN;
    }

    public static BlendMode dstOutBlendMode() {
        return BlendMode.DST_OUT;
    }

    /**
     * The container goes straight to AbtRegistrar.a, whose result is the created component.
     */
    @Override
    public Object create(ServiceContainer serviceContainer) {
        return AbtRegistrar.a(serviceContainer);
    }
}
