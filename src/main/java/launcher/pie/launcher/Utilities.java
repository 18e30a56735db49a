/*
 * Static helpers for the launcher, mostly for processing icon bitmaps. Pixel scans classify an
 * icon's outline into a four-element rule (square flag, scale, round flag, base color). The style
 * methods then use that rule either to enlarge the icon and clip it to a base shape, or to shrink
 * it over a tinted base. Other routines add shadows, blur, pick a dominant color and layer themed
 * adapter icons with gradients. Every bitmap routine draws on one static Canvas while holding a
 * lock on it, and several cache drawables or measurements in static fields on first use. The
 * remaining methods map coordinates between views through shared, unlocked scratch arrays and
 * query the device, packages and system properties, often through reflection with fallback values.
 */
package launcher.pie.launcher;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.stroke.IconStrokeOption;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import launcher.pie.launcher.color.hao;
import launcher.pie.launcher.compat.UserHandleCompat;
import launcher.pie.launcher.graphics.IconNormalizer;
import launcher.pie.launcher.graphics.LauncherIcons;
import launcher.pie.launcher.icon.IconShapeHelper;
import launcher.pie.launcher.theme.LauncherThemeUtil;

import unnamed.CollectionUtils2;
import unnamed.PrefsHelper;
import unnamed.TypeSwitchHelper;

public abstract class Utilities {
    /**
     * Cached base-shape drawables. Each is loaded on first use and reused by every later call;
     * nothing in this class sets one back to null. Their paints and color filters are changed on
     * each use, so every drawing path sets the transfer mode it needs right before drawing.
     */
    private static BitmapDrawable sBackgroundIconBelow;
    private static BitmapDrawable sBackgroundMiIconBelow;
    private static BitmapDrawable sBackgroundRoundBelow;
    /**
     * Group 1 captures the text between a leading and a trailing run of whitespace. javaSpaceChar
     * adds Unicode space characters such as the no-break space, which \s alone does not match. The
     * lazy middle group lets the trailing run take all final spaces.
     */
    private static final Pattern sTrimPattern = Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*?)[\\s|\\p{javaSpaceChar}]*$");
    /**
     * Scratch buffers shared by the view-geometry helpers so they don't allocate on each call.
     * They are not locked, so calls that use them must not overlap across threads.
     */
    private static final int[] sLoc0 = new int[2];
    private static final int[] sLoc1 = new int[2];
    private static final float[] sPoint = new float[2];
    private static final Matrix sMatrix = new Matrix();
    private static final Matrix sInverseMatrix = new Matrix();
    /**
     * Platform-level flags, each computed once from the running SDK_INT when the class loads.
     */
    public static final boolean ATLEAST_U = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
    public static final boolean ATLEAST_T = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU);
    public static final boolean ATLEAST_S = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S);
    public static final boolean ATLEAST_R = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
    public static final boolean ATLEAST_P = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P);
    public static final boolean ATLEAST_OREO_MR1 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1);
    public static final boolean ATLEAST_OREO = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    public static final boolean ATLEAST_NOUGAT_MR1 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1);
    public static final boolean ATLEAST_NOUGAT = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
    public static final boolean ATLEAST_MARSHMALLOW = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    public static final boolean ATLEAST_LOLLIPOP_MR1 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1);
    public static final boolean ATLEAST_JB_MR2 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2);
    public static final boolean ATLEAST_KITKAT = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
    /**
     * Both arguments of each comparison are fixed strings, so these flags are constants for this
     * build: IS_PIE_LAUNCHER is true and the other variant flags, IS_3D_CN included, are false.
     */
    public static final boolean IS_PIE_LAUNCHER = TextUtils.equals("launcher.pie.launcher", "launcher.pie.launcher");
    public static final boolean IS_MI_LAUNCHER = (TextUtils.equals("launcher.pie.launcher", "launcher.mi.launcher") || TextUtils.equals("launcher.pie.launcher", "launcher.mi.launcher.v2"));
    public static final boolean IS_NOTE_LAUNCHER = TextUtils.equals("launcher.pie.launcher", "launcher.note10.launcher");
    public static final boolean IS_3D_LAUNCHER = TextUtils.equals("launcher.pie.launcher", "launcher.d3d.launcher");
    public static final boolean IS_3D_EFFECT_LAUNCHER = TextUtils.equals("launcher.pie.launcher", "launcher.d3d.effect.launcher");
    public static final boolean IS_3D_DROID_LAUNCHER = TextUtils.equals("launcher.pie.launcher", "launcher.d3d.droid13.launcher");
    public static final boolean IS_3D_CN = TextUtils.equals("aosp", "cn_d3d");
    /**
     * True when the build type string contains "debug" in any letter case.
     */
    public static final boolean IS_DEBUG_DEVICE = Build.TYPE.toLowerCase().contains("debug");
    /**
     * Background executor sized from the CPU count; with 8 cores that is 9 core threads and a
     * maximum of 17. The work queue is unbounded, so once the core threads are busy the pool
     * queues tasks rather than adding threads up to the maximum. The 1 second keep-alive applies
     * only to threads above the core size.
     */
    public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    /**
     * -1 means initStatics has not run yet. createIconBitmap checks sIconWidth for this before it
     * reads any of the four sizes.
     */
    private static int sIconWidth = -1;
    private static int sIconHeight = -1;
    public static int sIconTextureWidth = -1;
    public static int sIconTextureHeight = -1;
    /**
     * Paints configured once in initStatics.
     */
    private static final Paint sBlurPaint;
    private static final Paint sGlowColorPressedPaint;
    private static final Paint sGlowColorFocusedPaint;
    private static final Paint sDisabledPaint;
    /**
     * Single shared drawing surface for all bitmap routines here. Every user locks on it and
     * retargets it with setBitmap, so any new code that draws on it must hold the same lock for
     * the whole sequence.
     */
    private static final Canvas sCanvas;
    /**
     * Holds a drawable's previous bounds while createIconBitmap draws it at icon size, so the
     * drawable can be put back afterwards.
     */
    private static final Rect sOldBounds;
    /**
     * Latched to true by the first call of the status bar method below. Its reflective work
     * therefore runs at most once per process, whether or not it succeeded.
     */
    private static boolean mLastStatusDark = false;
    /**
     * True only when the base drawable was loaded for the 3dLive theme. It is set together with
     * sBackgroundIconBelow, so it keeps that first choice.
     */
    private static boolean circleExpand = false;
    static int S_COUNT = 0;
    static boolean abxFlag = true;
    /**
     * Cached parsed version number. -1 means not known yet, and the getter retries the lookup on
     * every call while it stays -1.
     */
    static int MIUI_VERSION = -1;
    /**
     * Scale that fits the theme shape inside the icon bounds. It is measured from the shape path
     * on the first adapter-icon call and then reused by all later calls, even ones with another
     * path.
     */
    private static float adapterScale;

    static {
        if (Build.VERSION.SDK_INT > 27) {
            TextUtils.equals("Xiaomi", Build.BRAND);
        }
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(availableProcessors + 1, availableProcessors * 2 + 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        sBlurPaint = new Paint();
        sGlowColorPressedPaint = new Paint();
        sGlowColorFocusedPaint = new Paint();
        sDisabledPaint = new Paint();
        sCanvas = new Canvas();
        sOldBounds = new Rect();
        new ThreadLocal<>();
        // A negative value marks the adapter scale as not yet measured.
        adapterScale = -1.0f;
    }

    /**
     * Turns on dark status bar content through a window flag that is only reachable by reflection.
     * The flag value is read from a hidden LayoutParams class and passed to the window's
     * addExtraFlags. On systems without these members the exception is swallowed and nothing
     * changes.
     */
    public static void MIUISetStatusBarLightMode(Launcher launcher) {
        if (mLastStatusDark) {
            return;
        }
        // Set before the attempt, so a failed attempt is not repeated on later calls.
        mLastStatusDark = true;
        Window window = launcher.getWindow();
        if (window != null) {
            Class cls = window.getClass();
            try {
                Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                Class<?> intType = Integer.TYPE;
                cls.getMethod("addExtraFlags", intType).invoke(window, Integer.valueOf(darkModeFlag));
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Styles an icon onto the shared base shape. The bitmap is classified first: either
     * IconShapeHelper supplies an extended bitmap, which is treated as a filled square at scale 1,
     * or the pixel analyzer produces the rule. Filled non-round shapes are scaled by rule[1] and
     * clipped to the base shape. Anything else is shrunk to 80% and drawn over the base shape
     * tinted with rule[3].
     */
    public static Bitmap addIOSStyle(Context context, Bitmap bitmap, IconShapeHelper iconShapeHelper) {
        boolean extended;
        float[] rule = new float[4];
        if (iconShapeHelper != null) {
            Bitmap extendBitmap = IconShapeHelper.extendBitmap(bitmap);
            if (extendBitmap != null) {
                // Fixed rule for an extended bitmap: square (rule[0] 1), scale 1, not round
                // (rule[2] -1), base color -1. It always leads to the clip branch below at
                // unchanged size.
                rule[0] = 1.0f;
                rule[1] = 1.0f;
                rule[2] = -1.0f;
                rule[3] = -1.0f;
                extended = true;
                bitmap = extendBitmap;
            } else {
                extended = false;
            }
        } else {
            extended = false;
        }
        if (!extended) {
            // In the rule, rule[0] > 0 marks a filled square-like outline and rule[1] is the scale
            // that makes the opaque area fill the shape. rule[2] == 1 marks a round outline, and
            // rule[3] is the detected corner color or -1.
            rule = isHUAWEIRuleAndScaleIcon(bitmap);
        }
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Canvas canvas = sCanvas;
        synchronized (canvas) {
            // Shrink path, taken when the outline is not square-like or is round. Example: a round
            // icon has rule[2] 1, so it is drawn at 80% with the tinted base behind it instead of
            // being enlarged and cut.
            if (!(rule[0] > 0.0f) || rule[2] == 1.0f) {
                // Shrink the icon and fill the base shape behind it
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                bitmapDrawable.setBounds(rect);
                Bitmap result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(result);
                canvas.save();
                canvas.scale(0.8f, 0.8f, rect.width() / 2, rect.height() / 2);
                bitmapDrawable.draw(canvas);
                canvas.restore();
                if (sBackgroundIconBelow == null) {
                    // Loaded straight from resources here, while the clip path below caches a copy
                    // redrawn at icon size. Whichever path runs first decides which form stays
                    // cached for both.
                    sBackgroundIconBelow = (BitmapDrawable) context.getResources().getDrawable(R.drawable.mi_base_icon);
                }
                // SRC_ATOP recolors only the base shape's opaque pixels with rule[3] and keeps its
                // alpha; -1 as an ARGB int is opaque white.
                sBackgroundIconBelow.setColorFilter(new PorterDuffColorFilter((int) rule[3], PorterDuff.Mode.SRC_ATOP));
                sBackgroundIconBelow.setBounds(rect);
                // DST_OVER puts the base behind the icon already drawn into result.
                sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                sBackgroundIconBelow.draw(canvas);
                return result;
            }
            if (sBackgroundIconBelow == null) {
                BitmapDrawable baseIcon = (BitmapDrawable) context.getResources().getDrawable(R.drawable.mi_base_icon);
                sBackgroundIconBelow = baseIcon;
                // Redrawn through createIconBitmap so the cached base has the launcher icon size.
                sBackgroundIconBelow = new BitmapDrawable(createIconBitmap(baseIcon, context));
            }
            // Scale the icon up and clip it to the base shape
            float scale = rule[1];
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            bitmapDrawable.setBounds(rect);
            Bitmap result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(result);
            canvas.save();
            // Example: an opaque area covering 84 of 100 pixels gives rule[1] of about 1.25. That
            // enlarges the icon so its own margins fall outside the base shape.
            canvas.scale(scale, scale, rect.width() / 2.0f, rect.height() / 2.0f);
            bitmapDrawable.draw(canvas);
            canvas.restore();
            sBackgroundIconBelow.setBounds(rect);
            // DST_IN keeps the enlarged icon only where the base shape is opaque, which cuts it to
            // that shape.
            sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            sBackgroundIconBelow.draw(canvas);
            return result;
        }
    }

    /**
     * Draws an inner shadow inside the icon's opaque area. It paints a black field with the icon
     * punched out, blurs that field's alpha at the configured offset and color, and keeps the
     * blurred result only where the icon is opaque. Returns the input unchanged when the option is
     * off. The work bitmaps use the width for both sides, so a square icon is expected.
     */
    public static Bitmap addIconInnerShadow(Bitmap bitmap, IconShadowOption iconShadowOption) {
        if (!iconShadowOption.logoInShadow.enable) {
            return bitmap;
        }
        Canvas canvas = sCanvas;
        synchronized (canvas) {
            int width = bitmap.getWidth();
            // The black field is twice the icon's size with the icon centered, so blurring near
            // the icon's edges still sees dark pixels beyond them. Example: a 96 px icon sits at
            // 48,48 in a 192 px field.
            int size = width * 2;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap inverted = Bitmap.createBitmap(size, size, config);
            canvas.setBitmap(inverted);
            canvas.drawColor(Color.BLACK);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            // Matching densities keeps drawBitmap from rescaling the icon.
            bitmap.setDensity(canvas.getDensity());
            canvas.drawBitmap(bitmap, width / 2, width / 2, paint);
            // Alpha only; the blurred draw below takes its color from the paint.
            Bitmap extractAlpha = inverted.extractAlpha();
            Bitmap shadow = Bitmap.createBitmap(size, size, config);
            canvas.setBitmap(shadow);
            paint.setXfermode(null);
            paint.setMaskFilter(new BlurMaskFilter(iconShadowOption.logoInShadow.radius, BlurMaskFilter.Blur.NORMAL));
            paint.setColor(iconShadowOption.logoInShadow.color);
            IconShadowOption.ShadowConfig logoInShadow = iconShadowOption.logoInShadow;
            canvas.drawBitmap(extractAlpha, logoInShadow.offsetX, logoInShadow.offsetY, paint);
            paint.setMaskFilter(null);
            Bitmap clipped = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
            canvas.setBitmap(clipped);
            // SRC_IN below replaces these pixels with the shadow, weighted by the icon's alpha.
            // The output therefore holds the shadow limited to the icon's shape.
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            int offset = -width;
            // Shifts the double-size shadow back by half the width so it lines up with the icon
            // again.
            canvas.drawBitmap(shadow, offset / 2, offset / 2, paint);
            paint.setXfermode(null);
            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
            canvas.setBitmap(result);
            canvas.drawBitmap(clipped, 0.0f, 0.0f, (Paint) null);
            return result;
        }
    }

    /**
     * Produces the icon's shape filled flat with the configured shadow color, over a blurred black
     * drop shadow at the configured offset. The original pixel colors are not kept. Returns the
     * input unchanged when the option is off.
     */
    public static Bitmap addIconOutShadow(Bitmap bitmap, IconShadowOption iconShadowOption) {
        if (!iconShadowOption.logoOutShadow.enable) {
            return bitmap;
        }
        Canvas canvas = sCanvas;
        synchronized (canvas) {
            int width = bitmap.getWidth();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap silhouette = Bitmap.createBitmap(width, width, config);
            canvas.setBitmap(silhouette);
            // Filled black and then cut with DST_IN by the icon, this gives a black silhouette
            // carrying the icon's alpha.
            canvas.drawColor(Color.BLACK);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            PorterDuff.Mode mode = PorterDuff.Mode.DST_IN;
            paint.setXfermode(new PorterDuffXfermode(mode));
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            Bitmap extractAlpha = silhouette.extractAlpha();
            Bitmap shadow = Bitmap.createBitmap(width, width, config);
            canvas.setBitmap(shadow);
            paint.setXfermode(null);
            // The blur radius and offset come from the option; the drop shadow itself is always
            // black.
            paint.setMaskFilter(new BlurMaskFilter(iconShadowOption.logoOutShadow.radius, BlurMaskFilter.Blur.NORMAL));
            paint.setColor(Color.BLACK);
            IconShadowOption.ShadowConfig logoOutShadow = iconShadowOption.logoOutShadow;
            canvas.drawBitmap(extractAlpha, logoOutShadow.offsetX, logoOutShadow.offsetY, paint);
            paint.setMaskFilter(null);
            Bitmap colored = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
            canvas.setBitmap(colored);
            paint.setColor(iconShadowOption.logoOutShadow.color);
            // Fills the whole bitmap with the shadow color; DST_IN below then trims it to the
            // icon's shape.
            canvas.drawPaint(paint);
            paint.setShader(null);
            paint.setXfermode(new PorterDuffXfermode(mode));
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            paint.setXfermode(null);
            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
            canvas.setBitmap(result);
            // Drop shadow underneath, colored silhouette on top.
            canvas.drawBitmap(shadow, 0.0f, 0.0f, paint);
            canvas.drawBitmap(colored, 0.0f, 0.0f, (Paint) null);
            return result;
        }
    }

    /**
     * Enlarges a filled square-like icon and clips it to the base shape. Any other icon, or a null
     * or recycled bitmap, is returned as is. The outline analysis matches the four-element
     * analyzers below, except that round detection allows a 14 px difference and no base color is
     * read.
     */
    public static Bitmap addMIStyle(Context context, Bitmap bitmap) {
        float[] rule = new float[3];
        if (bitmap != null && !bitmap.isRecycled()) {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            double topInset = 0.0d;
            double diagonalInset = 0.0d;
            int horizontalCount = 0;
            int verticalCount = 0;
            boolean topEdgeFound = false;
            boolean diagonalEdgeFound = false;
            for (int i = 0; i < width && i < height; i++) {
                int rowPixel = bitmap.getPixel(i, height / 2);
                if (rowPixel != 0 && Color.alpha(rowPixel) >= 200) {
                    horizontalCount++;
                }
                int centerX = width / 2;
                int columnPixel = bitmap.getPixel(centerX, i);
                if (columnPixel != 0 && Color.alpha(columnPixel) >= 200) {
                    verticalCount++;
                }
                if (i < centerX) {
                    if (!topEdgeFound && Color.alpha(columnPixel) == 0) {
                        topInset += 1.0d;
                    } else {
                        topEdgeFound = true;
                    }
                }
                int diagonalPixel = bitmap.getPixel(i, i);
                if (diagonalPixel != 0) {
                    Color.alpha(diagonalPixel);
                }
                if (i < centerX) {
                    if (!diagonalEdgeFound && Color.alpha(diagonalPixel) == 0) {
                        diagonalInset = i / Math.cos(0.7853981633974483d);
                    } else {
                        diagonalEdgeFound = true;
                    }
                }
            }
            // Half of this, minus the diagonal inset, is the center-to-edge distance along the
            // diagonal.
            double diagonal = width / Math.cos(0.7853981633974483d);
            if (Math.abs((int) (width / 2 - topInset) - (int) (diagonal / 2.0d - diagonalInset)) < 14) {
                rule[2] = 1.0f;
            } else {
                rule[2] = -1.0f;
            }
            float horizontalRatio = horizontalCount * 1.0f / width;
            float verticalRatio = verticalCount * 1.0f / height;
            if (Math.abs(horizontalRatio - verticalRatio) < 0.01f && Math.min(horizontalRatio, verticalRatio) > 0.45f) {
                rule[0] = 1.0f;
            } else {
                rule[0] = -1.0f;
            }
            rule[1] = 1.05f / (Math.min(verticalCount, horizontalCount) * 1.0f / height);
            if (rule[2] == 1.0f) {
                rule[1] = rule[1] * 1.3f;
            }
        }
        Canvas canvas = sCanvas;
        synchronized (canvas) {
            if (!(rule[0] > 0.0f) || rule[2] == 1.0f) {
                // Unclassified input leaves rule at zeros, so rule[0] > 0 fails and a null or
                // recycled bitmap returns here without any drawing.
                return bitmap;
            }
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            float scale = rule[1];
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            bitmapDrawable.setBounds(rect);
            Bitmap result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(result);
            canvas.save();
            canvas.scale(scale, scale, rect.width() / 2, rect.height() / 2);
            bitmapDrawable.draw(canvas);
            canvas.restore();
            // Reloaded from resources on every call, unlike the other cached bases.
            sBackgroundMiIconBelow = (BitmapDrawable) context.getResources().getDrawable(R.drawable.mi_base_icon);
            sBackgroundMiIconBelow.setBounds(rect);
            sBackgroundMiIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            sBackgroundMiIconBelow.draw(canvas);
            return result;
        }
    }

    /**
     * Fits an icon to a round theme. It counts strongly opaque pixels (alpha 200 or more) along
     * the middle row, the middle column and the two half-diagonals, and derives a roundness value
     * from them. 0.819 serves as a marker for shapes it will not enlarge. Marked shapes are shrunk
     * to 75% over the round base tinted with the stored color; others are enlarged by rule[1] and
     * clipped to the round mask.
     */
    public static Bitmap addRoundStyle(Context context, Bitmap bitmap) {
        Resources resources = context.getResources();
        // Color used as the SRC_ATOP tint of the round base in the shrink branch below.
        int intCustomDefault = hao.getIntCustomDefault(context, -1, "pref_icon_base_color");
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int verticalCount = 0;
        int horizontalCount = 0;
        int diagonalCount = 0;
        int antiDiagonalCount = 0;
        for (int i = 0; i < width && i < height; i++) {
            int rowPixel = bitmap.getPixel(i, height / 2);
            if (rowPixel != 0 && Color.alpha(rowPixel) >= 200) {
                horizontalCount++;
            }
            int centerX = width / 2;
            int columnPixel = bitmap.getPixel(centerX, i);
            if (columnPixel != 0 && Color.alpha(columnPixel) >= 200) {
                verticalCount++;
            }
            if (i < centerX) {
                int diagonalPixel = bitmap.getPixel(i, i);
                if (diagonalPixel != 0 && Color.alpha(diagonalPixel) >= 200) {
                    diagonalCount++;
                }
                int antiDiagonalPixel = bitmap.getPixel(i, height - 1 - i);
                if (antiDiagonalPixel != 0 && Color.alpha(antiDiagonalPixel) >= 200) {
                    antiDiagonalCount++;
                }
            }
        }
        // Only the upper-left half of the main diagonal and the lower-left half of the
        // anti-diagonal are sampled, so doubling estimates the full diagonals.
        int diagonal = diagonalCount * 2;
        int antiDiagonal = antiDiagonalCount * 2;
        // Ratio of the shorter to the longer of the row and column runs. If both counts are 0 the
        // ratio is NaN, but the coverage test below then sets the marker.
        float roundness = Math.min(horizontalCount, verticalCount) * 1.0f / Math.max(horizontalCount, verticalCount);
        float widthF = width;
        // Sets the marker when the row or column run covers less than 78.2% of its side, e.g. 70
        // of 100 pixels.
        if (Math.min(horizontalCount * 1.0f / widthF, verticalCount * 1.0f / height) < 0.782) {
            roundness = 0.819f;
        }
        // Sets the marker when the two diagonals differ by more than 20 px, i.e. the shape is not
        // symmetric across its corners.
        if (roundness != 0.819f && Math.abs(diagonal - antiDiagonal) > 20) {
            roundness = 0.819f;
        }
        // When row and column, or the two diagonals, nearly agree, the axis run is compared with
        // the diagonal run scaled by about 1.414. A full 100 px square gives 100 against 141 and a
        // full circle 100 against about 99. The marker is set only when the axis run is more than
        // 10 px larger.
        if (roundness != 0.819f && (Math.abs(horizontalCount - verticalCount) <= 10 || Math.abs(diagonal - antiDiagonal) <= 12)) {
            int minDiagonal = Math.min(diagonal, antiDiagonal);
            if (Math.min(horizontalCount, verticalCount) - minDiagonal * 1.414 > 10.0) {
                roundness = 0.819f;
            }
        }
        // rule[1] enlarges the icon so its opaque run fills 90.8% of the width: a run of 80 in 100
        // px gives 100 / 80 * 0.908, about 1.135.
        float[] rule = {roundness, widthF * 1.0f / Math.min(horizontalCount, verticalCount) * 0.908f};
        Canvas canvas = sCanvas;
        synchronized (canvas) {
            // Unmarked shapes take the enlarge-and-clip branch; the marker 0.819 is below 0.83 and
            // takes the shrink branch.
            if (!(rule[0] < 0.83f)) {
                // Round icon: scale it up and clip it to the round mask
                float scale = rule[1];
                BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                bitmapDrawable.setBounds(rect);
                Bitmap result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(result);
                canvas.save();
                canvas.scale(scale, scale, rect.width() / 2, rect.height() / 2);
                bitmapDrawable.draw(canvas);
                canvas.restore();
                if (sBackgroundRoundBelow == null) {
                    BitmapDrawable roundMask = (BitmapDrawable) context.getResources().getDrawable(R.drawable.theme_round_mask);
                    sBackgroundRoundBelow = roundMask;
                    // The mask is rendered through LauncherIcons at icon size once and cached for
                    // both branches.
                    sBackgroundRoundBelow = new BitmapDrawable(resources, LauncherIcons.createBadgedIconBitmap(roundMask, android.os.Process.myUserHandle(), context, 23));
                }
                sBackgroundRoundBelow.setBounds(rect);
                sBackgroundRoundBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                sBackgroundRoundBelow.draw(canvas);
                return result;
            }
            // Other shapes: shrink the icon and fill the round base behind it
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
            bitmapDrawable.setBounds(rect);
            Bitmap result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(result);
            canvas.save();
            canvas.scale(0.75f, 0.75f, rect.width() / 2, rect.height() / 2);
            bitmapDrawable.draw(canvas);
            canvas.restore();
            if (sBackgroundRoundBelow == null) {
                BitmapDrawable roundMask = (BitmapDrawable) context.getResources().getDrawable(R.drawable.theme_round_mask);
                sBackgroundRoundBelow = roundMask;
                sBackgroundRoundBelow = new BitmapDrawable(resources, LauncherIcons.createBadgedIconBitmap(roundMask, android.os.Process.myUserHandle(), context, 23));
            }
            sBackgroundRoundBelow.setBounds(rect);
            sBackgroundRoundBelow.setColorFilter(intCustomDefault, PorterDuff.Mode.SRC_ATOP);
            sBackgroundRoundBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            sBackgroundRoundBelow.draw(canvas);
            return result;
        }
    }

    /**
     * Fits an icon to the theme's base shape. The base is chosen by theme package name on the
     * first call only: one of four named themes, or the square default. Filled square-like icons
     * are enlarged by rule[1] and clipped to the base; other icons are shrunk to 75% over the base
     * tinted with the detected corner color. Round icons also take the shrink path unless the
     * 3dLive base is active. Bitmaps smaller than 2 px on a side are returned unchanged.
     */
    public static Bitmap addSquareOrSquircleOrTearDropStyle(Context context, Bitmap bitmap, IconShapeHelper iconShapeHelper) {
        if (bitmap.getWidth() >= 2 && bitmap.getHeight() >= 2) {
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Style 365 uses the smaller 0.9 fill factor in rule[1], so a square-like icon whose
            // opaque run covers 90% of its side stays at scale 1.
            float[] rule = isIOSRuleAndScaleIcon(bitmap, 365);
            if (sBackgroundIconBelow == null) {
                circleExpand = false;
                if (TextUtils.equals(LauncherThemeUtil.getThemePackageName(context), "launcher.pie.launcher.Android_SQUIRCLE")) {
                    sBackgroundIconBelow = (BitmapDrawable) context.getResources().getDrawable(R.drawable.squircle_base_icon);
                } else if (TextUtils.equals(LauncherThemeUtil.getThemePackageName(context), "launcher.pie.launcher.Android_TEARDROP")) {
                    sBackgroundIconBelow = (BitmapDrawable) context.getResources().getDrawable(R.drawable.teardrop_base_icon);
                } else if (TextUtils.equals(LauncherThemeUtil.getThemePackageName(context), "launcher.pie.launcher.galaxy")) {
                    sBackgroundIconBelow = (BitmapDrawable) context.getResources().getDrawable(R.drawable.galaxy_base_icon);
                } else if (TextUtils.equals(LauncherThemeUtil.getThemePackageName(context), "launcher.pie.launcher.3dLive")) {
                    sBackgroundIconBelow = (BitmapDrawable) context.getResources().getDrawable(R.drawable.d3d_base_icon);
                    circleExpand = true;
                } else {
                    sBackgroundIconBelow = (BitmapDrawable) context.getResources().getDrawable(R.drawable.square_base_icon);
                }
                // Rendered at launcher icon size once and cached for later calls.
                Bitmap baseIcon = LauncherIcons.createBadgedIconBitmap(sBackgroundIconBelow, UserHandleCompat.myUserHandle().getUser(), context, 23);
                sBackgroundIconBelow = new BitmapDrawable(baseIcon);
            }
            Canvas canvas = sCanvas;
            Bitmap result;
            synchronized (canvas) {
                // Corner color from the analysis, or -1 (opaque white) when the corners were not
                // uniform.
                int baseColor = (int) rule[3];
                if (baseColor == -1) {
                    baseColor = -1;
                }
                // With the 3dLive base, a round icon may be replaced by IconShapeHelper's extended
                // bitmap. That bitmap is then drawn at scale 1 instead of with the round-icon
                // enlargement.
                if (circleExpand && rule[2] == 1.0f && iconShapeHelper != null) {
                    Bitmap extendBitmap = IconShapeHelper.extendBitmap(bitmap);
                    if (extendBitmap != null) {
                        rule[1] = 1.0f;
                        bitmap = extendBitmap;
                    }
                }
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                bitmapDrawable.setBounds(rect);
                // Round icons skip this block unless circleExpand is set, and fall through to the
                // shrink at the end.
                if (circleExpand || rule[2] != 1.0f) {
                    // rule[0] is 1 for square-like outlines and -1 otherwise, so this test selects
                    // the non-square icons.
                    if (rule[0] < 0.83f) {
                        Bitmap shrunk = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                        canvas.setBitmap(shrunk);
                        canvas.save();
                        canvas.scale(0.75f, 0.75f, rect.width() / 2, rect.height() / 2);
                        bitmapDrawable.draw(canvas);
                        canvas.restore();
                        if (sBackgroundIconBelow != null) {
                            sBackgroundIconBelow.setBounds(rect);
                            sBackgroundIconBelow.setColorFilter(baseColor, PorterDuff.Mode.SRC_ATOP);
                            sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                            sBackgroundIconBelow.draw(canvas);
                        }
                        return shrunk;
                    }
                    float scale = rule[1];
                    Bitmap clipped = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(clipped);
                    canvas.save();
                    canvas.scale(scale, scale, rect.width() / 2, rect.height() / 2);
                    bitmapDrawable.draw(canvas);
                    canvas.restore();
                    if (sBackgroundIconBelow != null) {
                        sBackgroundIconBelow.setBounds(rect);
                        sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        sBackgroundIconBelow.draw(canvas);
                    }
                    return clipped;
                }
                result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(result);
                canvas.save();
                canvas.scale(0.75f, 0.75f, rect.width() / 2, rect.height() / 2);
                bitmapDrawable.draw(canvas);
                canvas.restore();
                if (sBackgroundIconBelow != null) {
                    sBackgroundIconBelow.setBounds(rect);
                    sBackgroundIconBelow.setColorFilter(baseColor, PorterDuff.Mode.SRC_ATOP);
                    sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    sBackgroundIconBelow.draw(canvas);
                }
            }
            return result;
        }
        return bitmap;
    }

    /**
     * Returns a small blurred copy. The source is scaled down to 6.8% per side, e.g. 1080 x 2340
     * to 73 x 159, then blurred by a RenderScript intrinsic at radius 16, so callers must scale it
     * back up. Null input gives null.
     */
    public static Bitmap blurBitmap(Launcher launcher, Bitmap bitmap) {
        StringBuilder sb = new StringBuilder();
        sb.append("blurBitmap src:");
        sb.append(bitmap);
        if (bitmap == null) {
            return null;
        }
        try {
            int scaledWidth = Math.round(bitmap.getWidth() * 0.068f);
            int scaledHeight = Math.round(bitmap.getHeight() * 0.068f);
            // If this throws, for example because a side rounds to 0, the fallback below still
            // gets the original bitmap. Failures after this line pass it the scaled copy instead.
            bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
            Bitmap output = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            RenderScript renderScript = RenderScript.create(launcher);
            Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
            Allocation outputAllocation = Allocation.createTyped(renderScript, input.getType());
            // Below this level no blur runs, and the output is the unblurred scaled copy.
            if (ATLEAST_JB_MR2) {
                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                blur.setRadius(16.0f);
                blur.setInput(input);
                blur.forEach(outputAllocation);
                blur.destroy();
            }
            outputAllocation.copyTo(output);
            input.destroy();
            outputAllocation.destroy();
            // Each RenderScript object is destroyed so its native allocations are released.
            renderScript.destroy();
            return output;
        } catch (Throwable unused) {
            try {
                // Fallback when RenderScript fails; if this also throws, null is returned.
                return CollectionUtils2.fastBlur(bitmap, 8);
            } catch (Throwable unused2) {
                return null;
            }
        }
    }

    /**
     * Assumes lowerBound <= upperBound; when lowerBound > upperBound, lowerBound is returned.
     */
    public static int boundToRange(int value, int lowerBound, int upperBound) {
        return Math.max(lowerBound, Math.min(value, upperBound));
    }

    /**
     * Height from the font's top extreme to its bottom extreme at the given size, rounded up; this
     * is larger than ascent plus descent. The default typeface is used.
     */
    public static int calculateTextHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
    }

    /**
     * Null is ignored and IOException is dropped; unchecked exceptions from close still propagate.
     */
    public static void closeSilently(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException unused) {
        }
    }

    /**
     * Values are joined with their toString and no quoting, so the result suits numeric ids:
     * column id with 3 and 7 gives "id IN (3, 7)". An empty collection gives "id IN ()".
     */
    public static String createDbSelectionQuery(String columnName, AbstractCollection collection) {
        return String.format(Locale.ENGLISH, "%s IN (%s)", columnName, TextUtils.join(", ", collection));
    }

    /**
     * Renders a drawable into a new bitmap at the launcher icon size, centered and with its aspect
     * ratio kept. Icon sizes are loaded on first use. Returns null if the bitmap cannot be
     * allocated.
     */
    public static Bitmap createIconBitmap(Drawable drawable, Context context) {
        Bitmap bitmap;
        synchronized (sCanvas) {
            if (sIconWidth == -1) {
                initStatics(context);
            }
            int width = sIconWidth;
            int height = sIconHeight;
            // A PaintDrawable has no size of its own, so it is given the target size.
            if (drawable instanceof PaintDrawable) {
                PaintDrawable paintDrawable = (PaintDrawable) drawable;
                paintDrawable.setIntrinsicWidth(width);
                paintDrawable.setIntrinsicHeight(height);
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap drawableBitmap = bitmapDrawable.getBitmap();
                // A density of 0 means unknown. Targeting the display density makes the intrinsic
                // size below come out in screen pixels.
                if (drawableBitmap != null && drawableBitmap.getDensity() == 0) {
                    bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                // Keeps the drawable's proportions inside the square: a 200 x 100 drawable in a 96
                // px icon becomes 96 x 48.
                float ratio = ((float) intrinsicWidth) / ((float) intrinsicHeight);
                if (intrinsicWidth > intrinsicHeight) {
                    height = (int) (((float) width) / ratio);
                } else if (intrinsicHeight > intrinsicWidth) {
                    width = (int) (((float) height) * ratio);
                }
            }
            int textureWidth = sIconTextureWidth;
            int textureHeight = sIconTextureHeight;
            bitmap = null;
            try {
                // Allocation errors such as OutOfMemoryError are caught and leave bitmap null,
                // which is then the value returned.
                bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
            } catch (Error unused) {
            }
            Canvas canvas = sCanvas;
            canvas.setBitmap(bitmap);
            int left = (textureWidth - width) / 2;
            // Centers the scaled drawable: in the 96 x 48 example the top offset is (96 - 48) / 2
            // = 24.
            int top = (textureHeight - height) / 2;
            try {
                sOldBounds.set(drawable.getBounds());
                drawable.setBounds(left, top, left + width, top + height);
                drawable.draw(canvas);
                // Restores the drawable's previous bounds after drawing.
                drawable.setBounds(sOldBounds);
                // Detaches the result so later users of the shared canvas do not draw into it.
                canvas.setBitmap(null);
            } catch (Exception unused2) {
            }
        }
        return bitmap;
    }

    /**
     * Builds a themed icon from layers: a background filled from shapePath, an optional stroke,
     * background outer and inner shadows, and a logo with optional outer, long and inner shadows,
     * then composites them. The logo is either the icon scaled to 70% or, when iconMask is given,
     * the mask, optionally tinted with iconColors. Both color lists need at least one entry, and
     * only their first entries are used. shapePath is expressed in a 100 x 100 space.
     */
    public static Bitmap createWallpaperAdapterBitmap(Bitmap icon, Bitmap iconMask, boolean tintIcon, Context context, List iconColors, List backgroundColors, Path shapePath, IconStrokeOption iconStrokeOption, IconShadowOption iconShadowOption) {
        IconNormalizer normalizer = IconNormalizer.getInstance(context);
        // Measured once: the path is drawn into a 100 x 100 bitmap and IconNormalizer reports the
        // scale that fits it. Later calls reuse that value whatever path they pass.
        if (adapterScale < 0.0f) {
            Canvas canvas = sCanvas;
            synchronized (canvas) {
                Bitmap shapeBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(shapeBitmap);
                canvas.drawPath(shapePath, new Paint(Paint.ANTI_ALIAS_FLAG));
                adapterScale = normalizer.getScale(new BitmapDrawable(shapeBitmap), null, null, null);
            }
        }
        int width = icon.getWidth();
        int height = icon.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap background = Bitmap.createBitmap(width, height, config);
        Canvas canvas = sCanvas;
        Bitmap backgroundOutShadow;
        Bitmap backgroundInShadow;
        Bitmap logoOutShadow;
        Bitmap longShadow;
        Bitmap logoInShadow;
        synchronized (canvas) {
            // Background shape, optionally with a stroke around it
            canvas.setBitmap(background);
            Matrix matrix = new Matrix();
            // Maps the 100-unit path onto the icon; for a 192 px icon both factors are 1.92.
            matrix.setScale(background.getWidth() / 100.0f, background.getHeight() / 100.0f);
            // With a stroke, the outer path shrunk by adapterScale is filled with the stroke
            // color, and a copy shrunk a further 5% is filled with the background on top, leaving
            // a rim of stroke color. Without a stroke, the path fills the full icon bounds.
            if (iconStrokeOption.strokeShape) {
                float scale = adapterScale;
                matrix.postScale(scale, scale, background.getWidth() / 2, background.getHeight() / 2);
                Path path = new Path();
                shapePath.transform(matrix, path);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(iconStrokeOption.strokeColor);
                canvas.drawPath(path, paint);
                path.reset();
                matrix.reset();
                matrix.setScale(background.getWidth() / 100.0f, background.getHeight() / 100.0f);
                float innerScale = adapterScale * 0.95f;
                matrix.postScale(innerScale, innerScale, background.getWidth() / 2, background.getHeight() / 2);
                shapePath.transform(matrix, path);
                // Gradient types yield a shader; any other type uses the entry's first color as a
                // flat fill.
                Shader shader = getShader((ColorCustomOption.ColorCustomInfo) backgroundColors.get(0), new Rect(0, 0, background.getWidth(), background.getHeight()));
                if (shader != null) {
                    paint.setShader(shader);
                } else {
                    paint.setColor(((ColorCustomOption.ColorCustomInfo) backgroundColors.get(0)).getColors()[0]);
                }
                canvas.drawPath(path, paint);
                paint.setShader(null);
            } else {
                Path path = new Path();
                shapePath.transform(matrix, path);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Shader shader = getShader((ColorCustomOption.ColorCustomInfo) backgroundColors.get(0), new Rect(0, 0, background.getWidth(), background.getHeight()));
                if (shader != null) {
                    paint.setShader(shader);
                } else {
                    paint.setColor(((ColorCustomOption.ColorCustomInfo) backgroundColors.get(0)).getColors()[0]);
                }
                canvas.drawPath(path, paint);
                paint.setShader(null);
            }
            // Outer background shadow: the background's alpha, blurred and offset, in the shadow
            // color. It is drawn beneath the background later.
            if (iconShadowOption.bgOutShadow.enable) {
                backgroundOutShadow = Bitmap.createBitmap(background.getWidth(), background.getHeight(), config);
                canvas.setBitmap(backgroundOutShadow);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setMaskFilter(new BlurMaskFilter(iconShadowOption.bgOutShadow.radius, BlurMaskFilter.Blur.NORMAL));
                paint.setColor(iconShadowOption.bgOutShadow.color);
                Bitmap extractAlpha = background.extractAlpha();
                IconShadowOption.ShadowConfig bgOutShadow = iconShadowOption.bgOutShadow;
                canvas.drawBitmap(extractAlpha, bgOutShadow.offsetX, bgOutShadow.offsetY, paint);
                paint.setMaskFilter(null);
            } else {
                backgroundOutShadow = null;
            }
            // Inner background shadow: black outside the shape, blurred with SOLID so the source
            // stays opaque and only its outer edge blurs. It is offset and then kept only inside
            // the background with SRC_IN.
            if (iconShadowOption.bgInShadow.enable) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Bitmap inverted = Bitmap.createBitmap(background.getWidth(), background.getHeight(), config);
                canvas.setBitmap(inverted);
                canvas.drawColor(Color.BLACK);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.drawBitmap(background, 0.0f, 0.0f, paint);
                paint.setXfermode(null);
                Bitmap extractAlpha = inverted.extractAlpha();
                Bitmap shadow = Bitmap.createBitmap(background.getWidth(), background.getHeight(), config);
                canvas.setBitmap(shadow);
                paint.setMaskFilter(new BlurMaskFilter(iconShadowOption.bgInShadow.radius, BlurMaskFilter.Blur.SOLID));
                paint.setColor(iconShadowOption.bgInShadow.color);
                IconShadowOption.ShadowConfig bgInShadow = iconShadowOption.bgInShadow;
                canvas.drawBitmap(extractAlpha, bgInShadow.offsetX, bgInShadow.offsetY, paint);
                paint.setMaskFilter(null);
                backgroundInShadow = Bitmap.createBitmap(background.getWidth(), background.getHeight(), config);
                canvas.setBitmap(backgroundInShadow);
                canvas.drawBitmap(background, 0.0f, 0.0f, (Paint) null);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(shadow, 0.0f, 0.0f, paint);
                paint.setXfermode(null);
            } else {
                backgroundInShadow = null;
            }
            if (iconMask == null) {
                // Logo taken from the icon itself, scaled down
                int density = canvas.getDensity();
                Bitmap logo = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), config);
                canvas.setBitmap(logo);
                canvas.setDensity(icon.getDensity());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvas.save();
                // The logo is the whole icon drawn at 70% about its center.
                canvas.scale(0.7f, 0.7f, icon.getWidth() / 2, icon.getHeight() / 2);
                canvas.drawBitmap(icon, 0.0f, 0.0f, paint);
                canvas.restore();
                if (iconShadowOption.logoOutShadow.enable) {
                    // Only the logo's alpha is stored; blur and color are applied when
                    // compositing.
                    logoOutShadow = logo.extractAlpha();
                } else {
                    logoOutShadow = null;
                }
                IconShadowOption.ShadowConfig logoLongShadow = iconShadowOption.logoLongShadow;
                if (logoLongShadow.enable) {
                    // The long-shadow settings reuse the shadow fields: offsetX is passed as the
                    // angle, radius as the length and offsetY as the alpha.
                    longShadow = getLongShadow(logo, (int) logoLongShadow.offsetX, (int) logoLongShadow.radius, (int) logoLongShadow.offsetY);
                } else {
                    longShadow = null;
                }
                if (iconShadowOption.logoInShadow.enable) {
                    Bitmap inverted = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), config);
                    canvas.setBitmap(inverted);
                    canvas.setDensity(icon.getDensity());
                    canvas.drawColor(Color.BLACK);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    canvas.drawBitmap(logo, 0.0f, 0.0f, paint);
                    paint.setXfermode(null);
                    Bitmap extractAlpha = inverted.extractAlpha();
                    Bitmap shadow = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), config);
                    canvas.setBitmap(shadow);
                    canvas.setDensity(icon.getDensity());
                    paint.setMaskFilter(new BlurMaskFilter(iconShadowOption.logoInShadow.radius, BlurMaskFilter.Blur.NORMAL));
                    paint.setColor(iconShadowOption.logoInShadow.color);
                    IconShadowOption.ShadowConfig logoInShadowConfig = iconShadowOption.logoInShadow;
                    canvas.drawBitmap(extractAlpha, logoInShadowConfig.offsetX, logoInShadowConfig.offsetY, paint);
                    paint.setMaskFilter(null);
                    logoInShadow = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), config);
                    canvas.setBitmap(logoInShadow);
                    canvas.setDensity(icon.getDensity());
                    canvas.drawBitmap(logo, 0.0f, 0.0f, (Paint) null);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(shadow, 0.0f, 0.0f, paint);
                    paint.setXfermode(null);
                    canvas.setDensity(density);
                } else {
                    logoInShadow = null;
                }
            } else {
                // With a mask, the logo is a full-size black silhouette of iconMask used for the
                // shadow layers. The mask itself is drawn in the final composite.
                Bitmap logo = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), config);
                canvas.setBitmap(logo);
                canvas.drawColor(Color.BLACK);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(iconMask, 0.0f, 0.0f, paint);
                if (iconShadowOption.logoOutShadow.enable) {
                    logoOutShadow = logo.extractAlpha();
                } else {
                    logoOutShadow = null;
                }
                IconShadowOption.ShadowConfig logoLongShadow = iconShadowOption.logoLongShadow;
                if (logoLongShadow.enable) {
                    longShadow = getLongShadow(logo, (int) logoLongShadow.offsetX, (int) logoLongShadow.radius, (int) logoLongShadow.offsetY);
                } else {
                    longShadow = null;
                }
                if (iconShadowOption.logoInShadow.enable) {
                    Bitmap inverted = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), config);
                    canvas.setBitmap(inverted);
                    canvas.drawColor(Color.BLACK);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    canvas.drawBitmap(iconMask, 0.0f, 0.0f, paint);
                    Bitmap extractAlpha = inverted.extractAlpha();
                    Bitmap shadow = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), config);
                    canvas.setBitmap(shadow);
                    paint.setXfermode(null);
                    paint.setMaskFilter(new BlurMaskFilter(iconShadowOption.logoInShadow.radius, BlurMaskFilter.Blur.NORMAL));
                    paint.setColor(iconShadowOption.logoInShadow.color);
                    IconShadowOption.ShadowConfig logoInShadowConfig = iconShadowOption.logoInShadow;
                    canvas.drawBitmap(extractAlpha, logoInShadowConfig.offsetX, logoInShadowConfig.offsetY, paint);
                    paint.setMaskFilter(null);
                    logoInShadow = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), config);
                    canvas.setBitmap(logoInShadow);
                    canvas.drawBitmap(logo, 0.0f, 0.0f, (Paint) null);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(shadow, 0.0f, 0.0f, paint);
                    paint.setXfermode(null);
                } else {
                    logoInShadow = null;
                }
            }
        }
        // Layer order when there is no mask, bottom to top: background outer shadow, background,
        // background inner shadow, logo outer shadow, long shadow, the icon at 70%, logo inner
        // shadow.
        if (iconMask == null) {
            Rect rect = new Rect(0, 0, icon.getWidth(), icon.getHeight());
            Bitmap result;
            synchronized (canvas) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(icon);
                bitmapDrawable.setBounds(rect);
                result = Bitmap.createBitmap(rect.width(), rect.height(), config);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvas.setBitmap(result);
                if (backgroundOutShadow != null) {
                    canvas.drawBitmap(backgroundOutShadow, 0.0f, 0.0f, (Paint) null);
                }
                canvas.drawBitmap(background, 0.0f, 0.0f, paint);
                if (backgroundInShadow != null) {
                    canvas.drawBitmap(backgroundInShadow, 0.0f, 0.0f, (Paint) null);
                }
                if (logoOutShadow != null) {
                    paint.setMaskFilter(new BlurMaskFilter(iconShadowOption.logoOutShadow.radius, BlurMaskFilter.Blur.NORMAL));
                    paint.setColor(iconShadowOption.logoOutShadow.color);
                    int density = canvas.getDensity();
                    canvas.setDensity(logoOutShadow.getDensity());
                    IconShadowOption.ShadowConfig logoOutShadowConfig = iconShadowOption.logoOutShadow;
                    canvas.drawBitmap(logoOutShadow, logoOutShadowConfig.offsetX, logoOutShadowConfig.offsetY, paint);
                    paint.setMaskFilter(null);
                    canvas.setDensity(density);
                    // Resets the paint alpha, which took on the shadow color's alpha, so later
                    // layers draw fully opaque.
                    paint.setAlpha(255);
                }
                if (longShadow != null) {
                    // SRC_ATOP keeps the long shadow only over pixels already drawn, so it does
                    // not spill outside the background and its shadows.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                    canvas.drawBitmap(longShadow, 0.0f, 0.0f, paint);
                    paint.setXfermode(null);
                }
                canvas.save();
                canvas.scale(0.7f, 0.7f, rect.width() / 2, rect.height() / 2);
                bitmapDrawable.draw(canvas);
                canvas.restore();
                if (logoInShadow != null) {
                    canvas.drawBitmap(logoInShadow, 0.0f, 0.0f, paint);
                }
            }
            return result;
        }
        // The mask order differs: the logo outer shadow comes before the background inner shadow,
        // and the mask, tinted or not, goes above the long shadow.
        Rect rect = new Rect(0, 0, iconMask.getWidth(), iconMask.getHeight());
        Bitmap result = Bitmap.createBitmap(rect.width(), rect.height(), config);
        synchronized (canvas) {
            canvas.setBitmap(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (backgroundOutShadow != null) {
                canvas.drawBitmap(backgroundOutShadow, 0.0f, 0.0f, (Paint) null);
            }
            canvas.drawBitmap(background, 0.0f, 0.0f, paint);
            if (logoOutShadow != null) {
                paint.setMaskFilter(new BlurMaskFilter(iconShadowOption.logoOutShadow.radius, BlurMaskFilter.Blur.NORMAL));
                paint.setColor(iconShadowOption.logoOutShadow.color);
                int density = canvas.getDensity();
                canvas.setDensity(logoOutShadow.getDensity());
                IconShadowOption.ShadowConfig logoOutShadowConfig = iconShadowOption.logoOutShadow;
                canvas.drawBitmap(logoOutShadow, logoOutShadowConfig.offsetX, logoOutShadowConfig.offsetY, paint);
                paint.setMaskFilter(null);
                canvas.setDensity(density);
                paint.setAlpha(255);
            }
            if (backgroundInShadow != null) {
                canvas.drawBitmap(backgroundInShadow, 0.0f, 0.0f, paint);
            }
            if (longShadow != null) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                canvas.drawBitmap(longShadow, 0.0f, 0.0f, paint);
                paint.setXfermode(null);
            }
            if (tintIcon) {
                paint.setShader(null);
                // A gradient is composed with the mask through DST_IN, so the gradient shows only
                // where the mask is opaque.
                Shader shader = getShader((ColorCustomOption.ColorCustomInfo) iconColors.get(0), rect);
                if (shader == null) {
                    if (TextUtils.equals(((ColorCustomOption.ColorCustomInfo) iconColors.get(0)).getType(), "color_normal_gray")) {
                        paint.setColor(((ColorCustomOption.ColorCustomInfo) iconColors.get(0)).getColors()[0]);
                        int color = ((ColorCustomOption.ColorCustomInfo) iconColors.get(0)).getColors()[0];
                        // Multiplies each channel by the tint color's channel divided by 255 and
                        // keeps alpha. A white mask pixel becomes the tint, e.g. (128, 64, 32),
                        // and darker pixels become darker shades of it.
                        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{((float) Color.red(color)) / 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, ((float) Color.green(color)) / 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, ((float) Color.blue(color)) / 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f})));
                    } else {
                        // SRC_IN paints every opaque mask pixel the flat first color and keeps the
                        // mask's alpha.
                        paint.setColorFilter(new PorterDuffColorFilter(((ColorCustomOption.ColorCustomInfo) iconColors.get(0)).getColors()[0], PorterDuff.Mode.SRC_IN));
                    }
                    canvas.drawBitmap(iconMask, (Rect) null, rect, paint);
                    paint.setColorFilter(null);
                } else {
                    paint.setShader(new ComposeShader(shader, new BitmapShader(iconMask, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP), PorterDuff.Mode.DST_IN));
                    canvas.drawRect(rect, paint);
                    paint.setShader(null);
                }
            } else {
                canvas.drawBitmap(iconMask, (Rect) null, rect, paint);
            }
            if (logoInShadow != null) {
                canvas.drawBitmap(logoInShadow, 0.0f, 0.0f, paint);
            }
        }
        return result;
    }

    /**
     * Finds a representative color in two passes over a sampled grid. The first pass scores each
     * whole-degree hue by the summed saturation times value of samples that are at least half
     * opaque, and keeps the best hue. The second pass groups samples of that hue by saturation and
     * value. It returns the opaque color of the sample that gave the best-scoring group its lead,
     * or opaque black when no sample qualifies.
     */
    public static int findDominantColorByHue(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // A 192 x 192 bitmap gives sqrt(1843) = 42, so samples fall at 0, 42, 84, 126 and 168 on
        // each axis, 25 in all. Bitmaps with an area under 20 px get step 1.
        int step = (int) Math.sqrt((double) ((height * width) / 20));
        if (step < 1) {
            step = 1;
        }
        float[] hsv = new float[3];
        float[] hueScores = new float[360];
        int bestHue = -1;
        float bestHueScore = -1.0f;
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                int pixel = bitmap.getPixel(x, y);
                // Alpha must be 128 or more; the color is then made opaque so partial alpha does
                // not shift the HSV conversion.
                if (((pixel >> 24) & 0xff) >= 128) {
                    Color.colorToHSV(pixel | 0xff000000, hsv);
                    int hue = (int) hsv[0];
                    if (hue >= 0 && hue < 360) {
                        // Grey and dark pixels add little, since a saturation or value near 0
                        // makes the score small.
                        float score = hsv[1] * hsv[2];
                        float hueScore = hueScores[hue] + score;
                        hueScores[hue] = hueScore;
                        if (hueScore > bestHueScore) {
                            bestHue = hue;
                            bestHueScore = hueScore;
                        }
                    }
                }
            }
        }
        SparseArray<Float> colorScores = new SparseArray<>();
        int bestColor = -16777216;
        float bestColorScore = -1.0f;
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                int color = bitmap.getPixel(x, y) | 0xff000000;
                Color.colorToHSV(color, hsv);
                if (((int) hsv[0]) == bestHue) {
                    float saturation = hsv[1];
                    float value = hsv[2];
                    // Packs saturation and value, to hundredths, into one key: saturation 0.5 and
                    // value 0.8 give 50 + 8000 = 8050.
                    int key = (int) (saturation * 100.0f) + (int) (value * 10000.0f);
                    float score = saturation * value;
                    Float previous = colorScores.get(key);
                    if (previous != null) {
                        score += previous;
                    }
                    colorScores.put(key, score);
                    // The returned color is the sample whose addition lifted its group's total
                    // above every earlier total.
                    if (score > bestColorScore) {
                        bestColor = color;
                        bestColorScore = score;
                    }
                }
            }
        }
        return bestColor;
    }

    /**
     * Returns the package name and resources of the first system app (FLAG_SYSTEM, value 1) that
     * has a broadcast receiver for the action, or null. Packages whose resources cannot be loaded
     * are skipped.
     */
    public static Pair findSystemApk(PackageManager packageManager, String action) {
        for (ResolveInfo resolveInfo : packageManager.queryBroadcastReceivers(new Intent(action), 0)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo != null && (activityInfo.applicationInfo.flags & 1) != 0) {
                String packageName = activityInfo.packageName;
                try {
                    return Pair.create(packageName, packageManager.getResourcesForApplication(packageName));
                } catch (PackageManager.NameNotFoundException unused) {
                }
            }
        }
        return null;
    }

    /**
     * Encodes as PNG, which is lossless, so the quality 100 is ignored; the buffer starts at 4
     * bytes per pixel. Returns null if writing fails.
     */
    public static byte[] flattenBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight() * 4);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Returns how far the second view's center lies from the first view's center, as {dx, dy}.
     * Positions come from getLocationInWindow, so both views must share a window. Half of each
     * view's measured size times its scale is added to reach the center. Uses the shared sLoc
     * arrays.
     */
    public static int[] getCenterDeltaInScreenSpace(View view, View view2) {
        int[] delta = {0, 0};
        int[] loc0 = sLoc0;
        view.getLocationInWindow(loc0);
        int[] loc1 = sLoc1;
        view2.getLocationInWindow(loc1);
        loc0[0] = (int) (((float) loc0[0]) + ((((float) view.getMeasuredWidth()) * view.getScaleX()) / 2.0f));
        loc0[1] = (int) (((float) loc0[1]) + ((((float) view.getMeasuredHeight()) * view.getScaleY()) / 2.0f));
        loc1[0] = (int) (((float) loc1[0]) + ((((float) view2.getMeasuredWidth()) * view2.getScaleX()) / 2.0f));
        loc1[1] = (int) (((float) loc1[1]) + ((((float) view2.getMeasuredHeight()) * view2.getScaleY()) / 2.0f));
        delta[0] = loc1[0] - loc0[0];
        delta[1] = loc1[1] - loc0[1];
        return delta;
    }

    /**
     * Maps coord from descendant's space into ancestor's, in place, by walking up the parents. For
     * each view it subtracts the scroll, applies the transform matrix and adds left and top.
     * Returns the product of the scaleX values on the way, so a view at 0.5 inside one at 0.8
     * gives 0.4. Uses the shared sPoint.
     */
    public static float getDescendantCoordRelativeToAncestor(View descendant, View ancestor, int[] coord, boolean includeRootScroll) {
        float scale = 1.0f;
        sPoint[0] = (float) coord[0];
        sPoint[1] = (float) coord[1];
        View view = descendant;
        while (view != ancestor) {
            if (view == null) {
                break;
            }
            // The descendant's own scroll is subtracted only when includeRootScroll is true; every
            // parent's scroll always is.
            if (view != descendant || includeRootScroll) {
                sPoint[0] = sPoint[0] - ((float) view.getScrollX());
                sPoint[1] = sPoint[1] - ((float) view.getScrollY());
            }
            view.getMatrix().mapPoints(sPoint);
            sPoint[0] = sPoint[0] + ((float) view.getLeft());
            sPoint[1] = sPoint[1] + ((float) view.getTop());
            scale *= view.getScaleX();
            view = (View) view.getParent();
        }
        coord[0] = Math.round(sPoint[0]);
        coord[1] = Math.round(sPoint[1]);
        return scale;
    }

    /**
     * Builds a long shadow that trails from the logo at the given angle and fades out. The logo is
     * rotated so the trail runs toward +x, and every row is filled opaque from its first visible
     * pixel to the right edge. A horizontal gradient that starts at the earliest such pixel fades
     * the fill. The result is rotated back and cropped to the logo's size. alpha sets the opacity
     * where the fade starts.
     */
    private static Bitmap getLongShadow(Bitmap bitmap, int angle, int length, int alpha) {
        Canvas canvas = sCanvas;
        synchronized (canvas) {
            // The extra 50% of width leaves room for the trail on the right. ALPHA_8 stores one
            // byte per pixel, so the buffer is walked as rows of width bytes.
            Bitmap mask = Bitmap.createBitmap((int) (((double) bitmap.getWidth()) * 1.5d), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
            canvas.setBitmap(mask);
            canvas.setDensity(bitmap.getDensity());
            canvas.save();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.rotate((float) (-angle), (float) (bitmap.getWidth() / 2), (float) (bitmap.getHeight() / 2));
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            canvas.restore();
            byte[] pixels = new byte[mask.getWidth() * mask.getHeight()];
            // The casts to Buffer on this buffer bind rewind and position to Buffer's own methods,
            // which exist on all Android levels, rather than to the ByteBuffer overrides added in
            // newer Java.
            ByteBuffer buffer = ByteBuffer.wrap(pixels);
            ((Buffer) buffer).rewind();
            mask.copyPixelsToBuffer(buffer);
            int height = mask.getHeight();
            int width = mask.getWidth();
            byte[] opaqueRow = new byte[width];
            for (int i = 0; i < width; i++) {
                // A byte of -1 is 0xFF, full alpha.
                opaqueRow[i] = -1;
            }
            int shadowStart = width;
            // Smear every row to the right edge, starting after its first visible pixel
            try {
                for (int row = 0, rowStart = 0; row < height; row++, rowStart += width) {
                    for (int column = 0; column < width; column++) {
                        int index = rowStart + column;
                        // A pixel counts as visible above alpha 40 of 255; the rest of its row is
                        // then overwritten with full alpha.
                        if ((pixels[index] & 0xff) > 40) {
                            // Leftmost trail start across all rows; the fade begins here.
                            shadowStart = Math.min(shadowStart, column);
                            ((Buffer) buffer).position(index + 1);
                            // Writes width - column - 1 bytes starting just after the visible
                            // pixel, which ends exactly at the end of this row.
                            buffer.put(opaqueRow, 0, width - column - 1);
                            break;
                        }
                    }
                }
            } catch (Exception unused) {
            }
            try {
                ((Buffer) buffer).rewind();
                mask.copyPixelsFromBuffer(buffer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap gradientBitmap = Bitmap.createBitmap((int) (((double) bitmap.getWidth()) * 1.5d), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(gradientBitmap);
            int[] colors = {-16777216, 0};
            // The start color is black with alpha in the top byte, so alpha 128 gives 0x80000000;
            // the end color is transparent.
            colors[0] = alpha << 24;
            // Fade length scales with the logo relative to a 192 px reference: length 30 gives 80
            // px on a 192 px logo and 40 px on a 96 px one.
            int gradientLength = (int) ((length + 50) * 1.0f / 192.0f * bitmap.getWidth());
            LinearGradient linearGradient = new LinearGradient((float) shadowStart, 0.0f, (float) (shadowStart + gradientLength), 0.0f, colors, (float[]) null, Shader.TileMode.CLAMP);
            paint.setXfermode(null);
            paint.setShader(linearGradient);
            canvas.drawRect(0.0f, 0.0f, (float) width, (float) width, paint);
            paint.setShader(null);
            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Matrix matrix = new Matrix();
            // Rotates back by the same angle about the logo's center, undoing the earlier
            // rotation.
            matrix.postRotate((float) angle, (float) (bitmap.getWidth() / 2), (float) (bitmap.getHeight() / 2));
            canvas.setBitmap(result);
            paint.setXfermode(null);
            canvas.drawBitmap(mask, matrix, paint);
            // DST_IN multiplies the trail by the gradient's alpha, which produces the fade.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(gradientBitmap, matrix, paint);
            return result;
        }
    }

    /**
     * Reads a system property with the getprop command and caches the number after the first
     * character of its value, so "V12" gives 12. Returns -1 when the value is missing or not a
     * number. While the result is -1, every call starts a new process.
     */
    public static int getMiuiVersion() {
        int cached = MIUI_VERSION;
        if (cached != -1) {
            return cached;
        }
        String versionName = null;
        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = bufferedReader.readLine();
            bufferedReader.close();
            versionName = line;
        } catch (IOException unused) {
        } finally {
            closeSilently(bufferedReader);
            if (process != null) {
                process.destroy();
            }
        }
        if (versionName != null) {
            try {
                // substring(1) drops the leading character; an empty line throws here and is
                // caught, leaving -1.
                MIUI_VERSION = Integer.parseInt(versionName.substring(1));
            } catch (Exception unused) {
            }
        }
        return MIUI_VERSION;
    }

    /**
     * Navigation bar height in pixels from the platform dimen. It is 0 for one brand, when the
     * dimen is missing, when hasNavBar is false, or on any error.
     */
    public static int getNavBarHeight(Resources resources) {
        try {
            if (TextUtils.equals("Meizu", Build.BRAND)) {
                return 0;
            }
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0 && hasNavBar(resources)) {
                return resources.getDimensionPixelSize(identifier);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Instantiates the class named by string resource classNameResId through its (Context)
     * constructor. An empty name or any of the listed failures falls back to cls's no-argument
     * constructor. The result is not checked against cls.
     */
    public static Object getOverrideObject(int classNameResId, Context context, Class cls) {
        String className = context.getString(classNameResId);
        if (!TextUtils.isEmpty(className)) {
            try {
                return Class.forName(className).getDeclaredConstructor(new Class[]{Context.class}).newInstance(new Object[]{context});
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException | NoSuchMethodException | InvocationTargetException e) {
                Log.e("Launcher.Utilities", "Bad overriden class", e);
            }
        }
        try {
            return cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e2) {
            TypeSwitchHelper.throwRuntimeException(e2);
            return null;
        }
    }

    /**
     * One fixed private preferences file, shared by every caller of this method.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("launcher.pref.launcher.prefs", Context.MODE_PRIVATE);
    }

    /**
     * Physical diagonal in inches from the real display size and the x and y dpi: 1080 x 2340 at
     * 400 dpi gives 2.7 and 5.85, so about 6.44. Returns 1 when no WindowManager is available.
     */
    private static double getScreenSizeOfDevice(Context context) {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (windowManager == null) {
            return 1.0d;
        }
        windowManager.getDefaultDisplay().getRealSize(point);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        double widthInches = Math.pow(point.x / displayMetrics.xdpi, 2.0d);
        return Math.sqrt(Math.pow(point.y / displayMetrics.ydpi, 2.0d) + widthInches);
    }

    /**
     * Builds a gradient for a color entry sized to rect. "line_gradient" runs top to bottom over
     * the rect's height and is then rotated by the entry's angle about the center.
     * "radial_gradient" is centered at the x and y offsets taken as fractions of the rect, with a
     * radius of half the width times the radial factor, at least 0.1 because the radius must be
     * positive. Other types give null, and callers fall back to the first flat color.
     */
    private static Shader getShader(ColorCustomOption.ColorCustomInfo colorCustomInfo, Rect rect) {
        String type = colorCustomInfo.getType();
        if (!type.equals("line_gradient")) {
            if (!type.equals("radial_gradient")) {
                return null;
            }
            float centerX = rect.width() * colorCustomInfo.getXOffset();
            float centerY = colorCustomInfo.getYOffset() * ((float) rect.height());
            float radius = Math.max(0.1f, (((float) rect.width()) * colorCustomInfo.getRadial()) / 2.0f);
            return new RadialGradient(centerX, centerY, radius, colorCustomInfo.getColors(), (float[]) null, Shader.TileMode.CLAMP);
        }
        float height = (float) rect.height();
        Shader linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, height, colorCustomInfo.getColors(), colorCustomInfo.getPositions(), Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        linearGradient.getLocalMatrix(matrix);
        matrix.postRotate(colorCustomInfo.getAngle(), ((float) rect.width()) / 2.0f, ((float) rect.height()) / 2.0f);
        linearGradient.setLocalMatrix(matrix);
        return linearGradient;
    }

    /**
     * Status bar height in pixels from the platform dimen, or 0 when it is missing or the lookup
     * fails.
     */
    public static int getStatusBarHeight(Context context) {
        try {
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                return context.getResources().getDimensionPixelSize(identifier);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns a bitmap the size of the view at once. On Oreo and later, PixelCopy fills it
     * asynchronously, so its pixels may still be empty when it is returned, and the copy result is
     * ignored. Before Oreo the bitmap stays blank. new Handler() needs a Looper on the calling
     * thread; any failure returns null.
     */
    public static Bitmap getViewBitmapCopy(Window window, View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            Rect rect = new Rect(location[0], location[1], view.getWidth() + location[0], location[1] + view.getHeight());
            if (!ATLEAST_OREO) {
                return bitmap;
            }
            PixelCopy.request(window, rect, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                }
            }, new Handler());
            return bitmap;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Decides whether a navigation bar is shown, checking in this order. One brand is always
     * false. Another brand reads the global setting force_fsg_nav_bar and counts the bar as
     * present while it is 0 or absent. Otherwise the qemu.hw.mainkeys property decides, "1"
     * meaning no bar and "0" a bar. Failing that, the framework's config_showNavigationBar
     * decides, false if the resource is missing.
     */
    public static boolean hasNavBar(Resources resources) {
        ViewConfiguration.get(LauncherApplication.mInstance).hasPermanentMenuKey();
        int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean showNavigationBar = identifier > 0 ? resources.getBoolean(identifier) : false;
        String brand = Build.BRAND;
        if (TextUtils.equals("Meizu", brand)) {
            return false;
        }
        if (TextUtils.equals("Xiaomi", brand)) {
            return Settings.Global.getInt(LauncherApplication.mInstance.getContentResolver(), "force_fsg_nav_bar", 0) == 0;
        }
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            String mainKeys = (String) cls.getMethod("get", new Class[]{String.class}).invoke(cls, new Object[]{"qemu.hw.mainkeys"});
            if ("1".equals(mainKeys)) {
                return false;
            }
            if ("0".equals(mainKeys)) {
                return true;
            }
        } catch (Exception unused) {
        }
        return showNavigationBar;
    }

    /**
     * Loads the icon sizes and configures the shared paints; all four icon sizes are set to
     * app_icon_size. The blur radius is 5 dp, e.g. 15 px at density 3. The disabled paint drops
     * saturation to 0.2 at alpha 136 of 255.
     */
    private static void initStatics(Context context) {
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        int iconSize = (int) resources.getDimension(R.dimen.app_icon_size);
        sIconHeight = iconSize;
        sIconWidth = iconSize;
        sIconTextureHeight = iconSize;
        sIconTextureWidth = iconSize;
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(5.0f * density, BlurMaskFilter.Blur.NORMAL);
        sBlurPaint.setMaskFilter(blurMaskFilter);
        sGlowColorPressedPaint.setColor(-15616);
        sGlowColorFocusedPaint.setColor(-29184);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.2f);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        sDisabledPaint.setColorFilter(colorMatrixColorFilter);
        sDisabledPaint.setAlpha(136);
    }

    public static boolean isAllowRotationPrefEnabled(Context context) {
        SharedPreferences preferences = PrefsHelper.getPreferences(context);
        boolean allowByDefault = false;
        if (ATLEAST_NOUGAT) {
            Resources resources = context.getResources();
            // Converts the smallest width to dp at the device's stable density, so a user change
            // of display size does not alter it. For example, 411 dp at 480 dpi with a stable
            // density of 420 gives 469, below 600, so rotation defaults to off. Screens of 600 dp
            // or more default to on.
            if (resources.getConfiguration().smallestScreenWidthDp * resources.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEVICE_STABLE >= 600) {
                allowByDefault = true;
            }
        }
        return preferences.getBoolean("pref_allowRotation", allowByDefault);
    }

    /**
     * Reads sys.boot_completed through the hidden SystemProperties class. A reflection failure or
     * an empty value counts as completed, so only a present value other than "1" gives false.
     */
    public static boolean isBootCompleted() {
        String value;
        try {
            value = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[]{String.class}).invoke((Object) null, new Object[]{"sys.boot_completed"});
        } catch (Exception unused) {
            value = "1";
        }
        if (TextUtils.isEmpty(value)) {
            value = "1";
        }
        return "1".equals(value);
    }

    /**
     * Classifies an icon's outline from pixel scans and returns {square flag, scale, round flag,
     * base color}, all zeros for a null or recycled bitmap. One pass over i, up to the shorter
     * side, counts pixels of alpha 200 or more on the middle row and the middle column. The same
     * pass measures the transparent gap above the outline on the middle column and records the
     * last transparent step along the main diagonal, turned into a distance by dividing by cos 45
     * degrees.
     */
    public static float[] isHUAWEIRuleAndScaleIcon(Bitmap bitmap) {
        float[] rule = new float[4];
        if (bitmap != null && !bitmap.isRecycled()) {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            int cornerColor = -1;
            double topInset = 0.0d;
            double diagonalInset = 0.0d;
            int horizontalCount = 0;
            int verticalCount = 0;
            boolean topEdgeFound = false;
            boolean diagonalEdgeFound = false;
            for (int i = 0; i < width && i < height; i++) {
                int rowPixel = bitmap.getPixel(i, height / 2);
                if (rowPixel != 0 && Color.alpha(rowPixel) >= 200) {
                    horizontalCount++;
                }
                int centerX = width / 2;
                int columnPixel = bitmap.getPixel(centerX, i);
                if (columnPixel != 0 && Color.alpha(columnPixel) >= 200) {
                    verticalCount++;
                }
                if (i < centerX) {
                    if (!topEdgeFound && Color.alpha(columnPixel) == 0) {
                        topInset += 1.0d;
                    } else {
                        topEdgeFound = true;
                    }
                }
                int diagonalPixel = bitmap.getPixel(i, i);
                if (diagonalPixel != 0) {
                    Color.alpha(diagonalPixel);
                }
                if (i < centerX) {
                    if (!diagonalEdgeFound && Color.alpha(diagonalPixel) == 0) {
                        // Assigned, not added: i steps along the diagonal are i times about 1.414
                        // in length.
                        diagonalInset = i / Math.cos(0.7853981633974483d);
                    } else {
                        if (!diagonalEdgeFound) {
                            // Sample the four corners just inside the edge; a uniform color is the base color
                            int inner = i + 4;
                            if (inner < width && inner < height) {
                                int topLeft = bitmap.getPixel(inner, inner);
                                int right = width - i - 4;
                                int topRight = bitmap.getPixel(right, inner);
                                int bottom = height - i - 4;
                                int bottomLeft = bitmap.getPixel(inner, bottom);
                                int bottomRight = bitmap.getPixel(right, bottom);
                                int maxRed = Math.max(Math.max(Color.red(topLeft), Color.red(bottomLeft)), Math.max(Color.red(topRight), Color.red(bottomRight)));
                                int minRed = Math.min(Math.min(Color.red(topLeft), Color.red(bottomLeft)), Math.min(Color.red(topRight), Color.red(bottomRight)));
                                int maxBlue = Math.max(Math.max(Color.blue(topLeft), Color.blue(bottomLeft)), Math.max(Color.blue(topRight), Color.blue(bottomRight)));
                                int minBlue = Math.min(Math.min(Color.blue(topLeft), Color.blue(bottomLeft)), Math.min(Color.blue(topRight), Color.blue(bottomRight)));
                                int maxGreen = Math.max(Math.max(Color.green(topLeft), Color.green(bottomLeft)), Math.max(Color.green(topRight), Color.green(bottomRight)));
                                int minGreen = Math.min(Math.min(Color.green(topLeft), Color.green(bottomLeft)), Math.min(Color.green(topRight), Color.green(bottomRight)));
                                // The four samples must agree within 5 on each channel; otherwise
                                // cornerColor stays -1.
                                if (Math.abs(maxRed - minRed) <= 5 && Math.abs(maxBlue - minBlue) <= 5 && Math.abs(maxGreen - minGreen) <= 5) {
                                    cornerColor = topLeft;
                                }
                            }
                        }
                        diagonalEdgeFound = true;
                    }
                }
            }
            double diagonal = width / Math.cos(0.7853981633974483d);
            double topDistance = width / 2 - topInset;
            double diagonalDistance = diagonal / 2.0d - diagonalInset;
            // Round when the center-to-edge distances straight up and along the diagonal agree
            // within 4 px. For a 100 px full circle, a top gap of 0 gives 50. The diagonal reaches
            // the edge after about 14.6 steps, an inset of 14 * 1.414 = 19.8, so 70.7 - 19.8 =
            // 50.9, truncated to 50. A full square has no diagonal gap and gives 50 against 70.
            if (Math.abs((int) topDistance - (int) diagonalDistance) < 4) {
                rule[2] = 1.0f;
            } else {
                rule[2] = -1.0f;
            }
            float horizontalRatio = horizontalCount * 1.0f / width;
            float verticalRatio = verticalCount * 1.0f / height;
            // Square-like when row and column coverage match within 1%, both exceed 45%, and the
            // corners reach at least 4% further than the edge midpoints. A full square gives 70.7
            // / 50, about 1.41.
            if (Math.abs(horizontalRatio - verticalRatio) < 0.01f && Math.min(horizontalRatio, verticalRatio) > 0.45f && diagonalDistance / topDistance > 1.0399999618530273d) {
                rule[0] = 1.0f;
            } else {
                rule[0] = -1.0f;
            }
            // Scale that brings the shorter opaque run to 105% of the side: a run of 84 in 100 px
            // gives 1.25. Round icons get a further factor of 1.3.
            rule[1] = 1.05f / (Math.min(verticalCount, horizontalCount) * 1.0f / height);
            if (rule[2] == 1.0f) {
                rule[1] = rule[1] * 1.3f;
            }
            rule[3] = cornerColor;
        }
        return rule;
    }

    /**
     * Same outline analysis as the analyzer above, with two differences. Square-like needs only
     * matching coverage above 45%. The scale factor is 0.9 for iconStyle 365 and 1.05 for any
     * other style.
     */
    public static float[] isIOSRuleAndScaleIcon(Bitmap bitmap, int iconStyle) {
        float[] rule = new float[4];
        if (bitmap != null && !bitmap.isRecycled()) {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            double diagonalInset = 0.0d;
            int verticalCount = 0;
            boolean topEdgeFound = false;
            boolean diagonalEdgeFound = false;
            int cornerColor = -1;
            double topInset = 0.0d;
            int horizontalCount = 0;
            for (int i = 0; i < width && i < height; i++) {
                int rowPixel = bitmap.getPixel(i, height / 2);
                if (rowPixel != 0 && Color.alpha(rowPixel) >= 200) {
                    horizontalCount++;
                }
                int centerX = width / 2;
                int columnPixel = bitmap.getPixel(centerX, i);
                if (columnPixel != 0 && Color.alpha(columnPixel) >= 200) {
                    verticalCount++;
                }
                if (i < centerX) {
                    if (!topEdgeFound && Color.alpha(columnPixel) == 0) {
                        topInset += 1.0d;
                    } else {
                        topEdgeFound = true;
                    }
                }
                int diagonalPixel = bitmap.getPixel(i, i);
                if (diagonalPixel != 0) {
                    Color.alpha(diagonalPixel);
                }
                if (i < centerX) {
                    if (!diagonalEdgeFound && Color.alpha(diagonalPixel) == 0) {
                        diagonalInset = i / Math.cos(0.7853981633974483d);
                    } else {
                        if (!diagonalEdgeFound) {
                            // Sample the four corners just inside the edge; a uniform color is the base color
                            int offset;
                            // Near the right edge the samples are taken at the edge pixel itself.
                            // Out-of-range reads are caught and leave cornerColor at -1.
                            if (i + 4 >= width) {
                                offset = 0;
                            } else {
                                offset = 4;
                            }
                            int inner = i + offset;
                            try {
                                int topLeft = bitmap.getPixel(inner, inner);
                                int right = width - i - offset;
                                int topRight = bitmap.getPixel(right, inner);
                                int bottom = height - i - offset;
                                int bottomLeft = bitmap.getPixel(inner, bottom);
                                int bottomRight = bitmap.getPixel(right, bottom);
                                int maxRed = Math.max(Math.max(Color.red(topLeft), Color.red(bottomLeft)), Math.max(Color.red(topRight), Color.red(bottomRight)));
                                int minRed = Math.min(Math.min(Color.red(topLeft), Color.red(bottomLeft)), Math.min(Color.red(topRight), Color.red(bottomRight)));
                                int maxBlue = Math.max(Math.max(Color.blue(topLeft), Color.blue(bottomLeft)), Math.max(Color.blue(topRight), Color.blue(bottomRight)));
                                int minBlue = Math.min(Math.min(Color.blue(topLeft), Color.blue(bottomLeft)), Math.min(Color.blue(topRight), Color.blue(bottomRight)));
                                int maxGreen = Math.max(Math.max(Color.green(topLeft), Color.green(bottomLeft)), Math.max(Color.green(topRight), Color.green(bottomRight)));
                                int minGreen = Math.min(Math.min(Color.green(topLeft), Color.green(bottomLeft)), Math.min(Color.green(topRight), Color.green(bottomRight)));
                                if (Math.abs(maxRed - minRed) <= 5 && Math.abs(maxBlue - minBlue) <= 5 && Math.abs(maxGreen - minGreen) <= 5) {
                                    cornerColor = topLeft;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        diagonalEdgeFound = true;
                    }
                }
            }
            double diagonal = width / Math.cos(0.7853981633974483d);
            if (Math.abs((int) (width / 2 - topInset) - (int) (diagonal / 2.0d - diagonalInset)) < 4) {
                rule[2] = 1.0f;
            } else {
                rule[2] = -1.0f;
            }
            float horizontalRatio = horizontalCount * 1.0f / width;
            float verticalRatio = verticalCount * 1.0f / height;
            if (Math.abs(horizontalRatio - verticalRatio) < 0.01f && Math.min(horizontalRatio, verticalRatio) > 0.45f) {
                rule[0] = 1.0f;
            } else {
                rule[0] = -1.0f;
            }
            // Example: a shorter run of 90 in 100 px gives coverage 0.9 and, with style 365, scale
            // 1.0.
            float coverage = Math.min(verticalCount, horizontalCount) * 1.0f / height;
            if (iconStyle == 365) {
                rule[1] = 0.9f / coverage;
            } else {
                rule[1] = 1.05f / coverage;
            }
            if (rule[2] == 1.0f) {
                rule[1] *= 1.3f;
            }
            rule[3] = cornerColor;
        }
        return rule;
    }

    /**
     * True only for a plain launch intent: MAIN action, an explicit component, the LAUNCHER
     * category alone, no data and no extras. An extras bundle that exists but is empty still
     * passes.
     */
    public static boolean isLauncherAppTarget(Intent intent) {
        if (intent == null || !"android.intent.action.MAIN".equals(intent.getAction()) || intent.getComponent() == null || intent.getCategories() == null || intent.getCategories().size() != 1 || !intent.hasCategory("android.intent.category.LAUNCHER") || !TextUtils.isEmpty(intent.getDataString())) {
            return false;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || extras.keySet().isEmpty()) {
            return true;
        }
        return false;
    }

    public static boolean isRtl(Resources resources) {
        // 1 is View.LAYOUT_DIRECTION_RTL.
        return resources.getConfiguration().getLayoutDirection() == 1;
    }

    /**
     * True for non-tablet configurations whose physical diagonal is at least 5.8 inches; any error
     * while measuring gives false.
     */
    public static boolean isSixInChPhone(FragmentActivity fragmentActivity) {
        if (!fragmentActivity.getResources().getBoolean(R.bool.is_tablet)) {
            try {
                if (getScreenSizeOfDevice(fragmentActivity) >= 5.800000190734863d) {
                    return true;
                }
            } catch (Exception unused) {
            }
        }
        return false;
    }

    /**
     * Finds the target package from the explicit component or, without one, from the default
     * activity the intent resolves to (flag 65536 is MATCH_DEFAULT_ONLY). It then reports whether
     * that app has FLAG_SYSTEM. Unresolvable intents and unknown packages give false.
     */
    public static boolean isSystemApp(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        ComponentName component = intent.getComponent();
        String packageName;
        if (component == null) {
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 65536);
            if (resolveInfo != null) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (activityInfo != null) {
                    packageName = activityInfo.packageName;
                } else {
                    packageName = null;
                }
            } else {
                packageName = null;
            }
        } else {
            packageName = component.getPackageName();
        }
        if (packageName != null) {
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null && (applicationInfo.flags & 1) != 0) {
                        return true;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        return false;
    }

    /**
     * On Nougat and later, asks WallpaperManager's isSetWallpaperAllowed through reflection.
     * Earlier versions and any reflection failure count as allowed.
     */
    public static boolean isWallpaperAllowed(Context context) {
        if (!ATLEAST_NOUGAT) {
            return true;
        }
        try {
            WallpaperManager wallpaperManager = context.getSystemService(WallpaperManager.class);
            return (Boolean) wallpaperManager.getClass().getDeclaredMethod("isSetWallpaperAllowed", new Class[0]).invoke(wallpaperManager, new Object[0]);
        } catch (Exception unused) {
            return true;
        }
    }

    /**
     * Same ordering as Long.compare.
     */
    public static int longCompare(long lhs, long rhs) {
        if (lhs < rhs) {
            return -1;
        }
        return lhs == rhs ? 0 : 1;
    }

    /**
     * Maps coord from root's space into the space of its descendant. It builds descendant's
     * transform up to root and inverts it, so root must be an ancestor of descendant. Shares
     * sMatrix, sInverseMatrix and sPoint, so calls must not overlap across threads.
     */
    public static void mapCoordInSelfToDescendant(View descendant, View root, int[] coord) {
        sMatrix.reset();
        while (descendant != root) {
            Matrix matrix = sMatrix;
            matrix.postTranslate((float) (-descendant.getScrollX()), (float) (-descendant.getScrollY()));
            matrix.postConcat(descendant.getMatrix());
            matrix.postTranslate((float) descendant.getLeft(), (float) descendant.getTop());
            descendant = (View) descendant.getParent();
        }
        // The loop stops at root without adding root's scroll, so it is applied here, last.
        sMatrix.postTranslate((float) (-descendant.getScrollX()), (float) (-descendant.getScrollY()));
        // Inverting the descendant-to-root transform gives the root-to-descendant mapping.
        sMatrix.invert(sInverseMatrix);
        sPoint[0] = (float) coord[0];
        sPoint[1] = (float) coord[1];
        sInverseMatrix.mapPoints(sPoint);
        coord[0] = Math.round(sPoint[0]);
        coord[1] = Math.round(sPoint[1]);
    }

    /**
     * slop is added to every side; the right and bottom limits are exclusive.
     */
    public static boolean pointInView(View view, float localX, float localY, float slop) {
        if (localX < (-slop) || localY < (-slop) || localX >= ((float) (view.getWidth() + slop)) || localY >= ((float) (view.getHeight() + slop))) {
            return false;
        }
        return true;
    }

    /**
     * The result is rounded to the nearest pixel.
     */
    public static int pxFromDp(float dp, DisplayMetrics displayMetrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    /**
     * Scales the rect's edges about its center, in place, adding 0.5 and then truncating. Example:
     * (0, 0, 100, 50) at 0.5 becomes (-50, -25, 50, 25) around the center, then (-24, -12, 25,
     * 13), then (26, 13, 75, 38). A scale of 1 leaves the rect untouched.
     */
    public static void scaleRectAboutCenter(Rect rect, float scale) {
        if (scale != 1.0f) {
            int centerX = rect.centerX();
            int centerY = rect.centerY();
            rect.offset(-centerX, -centerY);
            rect.left = (int) ((((float) rect.left) * scale) + 0.5f);
            rect.top = (int) ((((float) rect.top) * scale) + 0.5f);
            rect.right = (int) ((((float) rect.right) * scale) + 0.5f);
            rect.bottom = (int) ((((float) rect.bottom) * scale) + 0.5f);
            rect.offset(centerX, centerY);
        }
    }

    /**
     * Nothing is sent when accessibility is off. text is appended after the view fills in its own
     * event data.
     */
    public static void sendCustomAccessibilityEvent(View view, int type, String text) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) view.getContext().getSystemService("accessibility");
        if (accessibilityManager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(type);
            view.onInitializeAccessibilityEvent(event);
            event.getText().add(text);
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }

    /**
     * When a listener is set, it is detached before setChecked, so setChecked does not invoke it,
     * and re-attached afterwards. The listener is then called once, posted to the main thread,
     * with the new state.
     */
    public static void setCheckBoxPreferenceCheck(TwoStatePreference twoStatePreference, Boolean checked) {
        Preference.OnPreferenceChangeListener onPreferenceChangeListener = twoStatePreference.getOnPreferenceChangeListener();
        if (onPreferenceChangeListener == null) {
            twoStatePreference.setChecked(checked);
            return;
        }
        // Change the state without notifying the listener, then notify it later on the main thread
        twoStatePreference.setOnPreferenceChangeListener(null);
        twoStatePreference.setChecked(checked);
        twoStatePreference.setOnPreferenceChangeListener(onPreferenceChangeListener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // isChecked is read when the posted task runs, so the listener receives any
                // further change made before then.
                onPreferenceChangeListener.onPreferenceChange(twoStatePreference, twoStatePreference.isChecked());
            }
        });
    }

    /**
     * Takes the smaller of the two scales, capped at 1. Each axis is inset by the amount its own
     * factor exceeds that minimum: width 100 with scaleX 0.8 and scaleY 0.6 gives min 0.6 and 10
     * px off the left and right. Returns the common scale.
     */
    public static float shrinkRect(Rect rect, float scaleX, float scaleY) {
        float min = Math.min(Math.min(scaleX, scaleY), 1.0f);
        if (min < 1.0f) {
            int width = (int) ((((float) rect.width()) * (scaleX - min)) / 2.0f);
            rect.left += width;
            rect.right -= width;
            int height = (int) ((((float) rect.height()) * (scaleY - min)) / 2.0f);
            rect.top += height;
            rect.bottom -= height;
        }
        return min;
    }

    /**
     * Null stays null; otherwise the result is a String with the surrounding whitespace removed.
     */
    public static String trim(CharSequence charSequence) {
        if (charSequence == null) {
            return null;
        }
        return sTrimPattern.matcher(charSequence).replaceAll("$1");
    }

    /**
     * Assumes lowerBound <= upperBound; when lowerBound > upperBound, lowerBound is returned.
     */
    public static float boundToRange(float value, float lowerBound, float upperBound) {
        return Math.max(lowerBound, Math.min(value, upperBound));
    }
}
