/*
 * Turns app icons into themed icons and picks which icon theme is active. getThemePackageName
 * resolves and caches the theme package from preferences, and setThemePackage loads that theme's
 * appfilter, icon lists and adapter map into the inherited state. getThemeIcon then either returns
 * the theme's own picture for a component or builds one through mergeBitmap: tinted back, scaled
 * icon, mask cut, optional inner shadow, then cover. maskBitmap is a separate path that cuts an
 * icon with a mask. Both paths cache mask bounds in static fields the first time they run, and
 * mergeBitmap clears monoIcon after each call.
 */
package launcher.pie.launcher.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.android.customization.model.shadow.IconShadowOption;
import com.welrovan.theme.IconThemeBase;

import java.io.IOException;
import java.util.HashMap;

import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.graphics.IconNormalizer;
import com.extra.iconshape.activity.IconShapeSettingActivity;

import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.BitmapUtils;
import unnamed.StringUtils;
import unnamed.FeatureFlags2;
import unnamed.PreferenceStore;

public final class LauncherThemeUtil  extends IconThemeBase {

    /**
     * Cache for getThemePackageName; while it is empty, the next call rereads preferences and may
     * store a default.
     */
    public static String S_THEME_PKG = "";

    /**
     * Maps a component string to a drawable name, read from the wallpaper adapter xml; it is
     * filled only for the cube and furry themes in setThemePackage.
     */
    public final HashMap<String,String> adapterMap = new HashMap<>();

    /**
     * Bounds of the inverted mask, grown by 1px on each side; maskBitmap fills it on its first
     * call with a mask, while its width is 0, and every later call reuses it.
     */
    public static Rect maskOutRect = new Rect();
    /**
     * Inverted-mask drawable that maskBitmap builds together with maskOutRect, then tints and
     * draws under the icon.
     */
    private static BitmapDrawable sBackgroundIconBelow = null;

    //center offset of the mask, relative to the mask size
    public static float sCenterOffsetScaleX = 0;
    /**
     * The offsets are fractions of the mask size, so mergeBitmap multiplies them by the output
     * width and height to get pixel shifts.
     */
    public static float sCenterOffsetScaleY = 0;

    //outer and inner bounds of the inverted mask
    public static final RectF[] maskOutInRect = {new RectF(), new RectF()};

    /**
     * One-shot flag: when set, mergeBitmap draws the icon at scale 1 and skips the cube-theme
     * warp, then resets the flag to false before returning.
     */
    public static boolean monoIcon = false;

    /**
     * Warps the icon through a 1x1 bitmap mesh so it fits the icon's minimum bounds; vertices at
     * or left of the bound's left edge stay put, and the others are stretched right and lifted by
     * the bound's top.
     */
    public static Bitmap drawFlippedBitmap(Context context, Bitmap bitmap) {
        float[] meshVerts;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap flipped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Rect[] miniBound = IconNormalizer.getInstance(context).getMinBound(bitmap);

        Canvas canvas = new Canvas(flipped);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Shifts the drawing down by half of the bound's top inset, which partly offsets the lift
        // applied to the right-hand vertices below.
        canvas.translate(0, miniBound[0].top / 2);

        int index = 0;
        // The array is sized for a full per-pixel grid, but drawBitmapMesh with a 1x1 mesh reads
        // only the first 8 floats (4 vertices).
        meshVerts = new float[(width + 1) * (height + 1) * 2];

        // The y step is the width and the x step is the height, so a square bitmap visits only its
        // four corners: x and y each take 0 and the size.
        for (int y = 0; y <= height; y += bitmap.getWidth()) {
            for (int x = 0; x <= width; x += bitmap.getHeight()) {
                if (x <= miniBound[0].left) {
                    float px = x;
                    meshVerts[index++] = px;
                    meshVerts[index++] = y;

                } else {
                    // Example: width 100, bound left 10, bound width 80 gives a right-edge x of
                    // 90/80 × 90 = 101.25, so that edge lands just past the canvas.
                    float px = (bitmap.getWidth() - miniBound[0].left) * 1.0f / miniBound[0].width() * (x - miniBound[0].left);

                    meshVerts[index++] = px;
                    meshVerts[index++] = y - miniBound[0].top;
                }
            }
        }

        canvas.drawBitmapMesh(bitmap, 1, 1, meshVerts, 0, null, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return flipped;
    }

    /**
     * Resolves the theme package once and caches it in S_THEME_PKG. The launcher flavor flags
     * choose a default, a stored preference wins over that default, and an empty preference makes
     * the method write the default back so later runs agree.
     */
    public static String getThemePackageName(Context context) {
        if (TextUtils.isEmpty(S_THEME_PKG)) {

            String defaultPkg ="launcher.pie.launcher.AndroidP";
            if(Utilities.IS_MI_LAUNCHER){
                defaultPkg ="launcher.pie.launcher.Mi10";
            }else if(Utilities.IS_NOTE_LAUNCHER){
                defaultPkg = "launcher.pie.launcher.galaxy";
            }else if (Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) {
                defaultPkg = "launcher.pie.launcher.3dLive";
            }else if (Utilities.IS_3D_DROID_LAUNCHER) {
                defaultPkg = "launcher.pie.launcher.cube_3d_theme";
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            S_THEME_PKG = prefs.getString("pref_theme_package_name", "");

            if (TextUtils.isEmpty(S_THEME_PKG)) {
                // The 3D effect flavor defaults to a downloaded theme, so it also records
                // theme_file_name, the folder that zipThemeDir later resolves.
                if ( Utilities.IS_3D_EFFECT_LAUNCHER) {
                    defaultPkg = "com.welrovan.theme.Liquid watercolor";
                    PreferenceStore.getInstance(context).putStringAndCommit(PreferenceStore.getPreferencesName(context), "theme_file_name", "Liquid watercolor");
                }

                PreferenceStore.getInstance(context).putStringAndCommit(PreferenceStore.getPreferencesName(context), "pref_theme_package_name", defaultPkg);
                S_THEME_PKG = defaultPkg;
            }
        }

        return S_THEME_PKG;
    }

    /**
     * Cuts an icon to a theme mask and returns a new bitmap; with no usable mask it returns the
     * icon unchanged. The result always has the icon's size, and background, when given, is
     * stretched over the full result as the top layer.
     */
    public static Bitmap maskBitmap(Bitmap icon, Bitmap mask, Bitmap background) {
        if (mask == null || mask.isRecycled()) {
            return icon;
        }

        // Only indices 0, 2 and 3 are read below: 0 and 2 choose the branch, and 3 is the tint
        // color for the inverted mask.
        float[] huaweiIconInfo = Utilities.isHUAWEIRuleAndScaleIcon(icon);

        if (maskOutRect.width() == 0) {
            Bitmap bitmapMaskInverted = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapMaskInverted);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            // Fills white, then DST_OUT with the mask clears every pixel the mask covers, so the
            // result is opaque only where the mask is transparent.
            canvas.drawColor(Color.WHITE);

            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(mask, 0, 0, paint);
            sBackgroundIconBelow = new BitmapDrawable(LauncherApplication.getContext().getResources(), bitmapMaskInverted);
            maskOutRect = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(bitmapMaskInverted)[0];
            maskOutRect.top -= 1;
            maskOutRect.left -= 1;
            maskOutRect.right += 1;
            maskOutRect.bottom += 1;
        }

        float iconScaleX = 1, iconScaleY = 1;
        if (maskOutRect.width() != 0) {
            Rect[] miniBound = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(icon);
            // Compares the share of the mask taken by its bounds with the share of the icon taken
            // by its own bounds. Example: bounds of 90 in a 100 mask and 60 in a 120 icon give 0.9
            // / 0.5 = 1.8.
            float scaleX = maskOutRect.width() * 1.0f / mask.getWidth() / (miniBound[0].width() * 1.0f / icon.getWidth());
            float scaleY = maskOutRect.height() * 1.0f / mask.getHeight() / (miniBound[0].height() * 1.0f / icon.getHeight());

            // The larger factor goes to X for the cut branch, and the smaller goes to Y for the
            // underlay branch.
            iconScaleX = Math.max(scaleX, scaleY);
            iconScaleY = Math.min(scaleX, scaleY);
        }

        final Canvas canvas = new Canvas();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Rect outRect = new Rect(0, 0, icon.getWidth(), icon.getHeight());

        // Default branch: tinted inverted mask underneath and the icon shrunk to 80% of the
        // smaller factor on top. The else branch (index 0 positive and index 2 not 1) scales the
        // icon by the larger factor and cuts it with the mask.
        if (!(huaweiIconInfo[0] > 0 && huaweiIconInfo[2] != 1)) {
            BitmapDrawable iconDrawable = new BitmapDrawable(icon);
            iconDrawable.setBounds(outRect);

            // The icon variable is replaced by a fresh canvas bitmap; iconDrawable still wraps the
            // original pixels, so they are drawn after the swap.
            icon = Bitmap.createBitmap(outRect.width(), outRect.height(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(icon);
            canvas.save();

            if (sBackgroundIconBelow != null) {
                sBackgroundIconBelow.setBounds(outRect);
                sBackgroundIconBelow.setColorFilter((int)huaweiIconInfo[3], PorterDuff.Mode.SRC_ATOP);
                // DST_OVER draws the tinted inverted mask only behind whatever is already on the
                // canvas.
                sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                sBackgroundIconBelow.draw(canvas);
            }

            iconScaleY *= 0.8f;
            canvas.scale(iconScaleY, iconScaleY, outRect.width() / 2, outRect.height() / 2);
            iconDrawable.draw(canvas);
            canvas.restore();

            if (background != null) {
                int width = background.getWidth();
                int height = background.getHeight();
                canvas.drawBitmap(background, new Rect(0, 0, width, height), outRect, null);
            }
        } else {
            BitmapDrawable iconDrawable = new BitmapDrawable(icon);
            iconDrawable.setBounds(outRect);

            Bitmap resultIcon = Bitmap.createBitmap(outRect.width(), outRect.height(), Bitmap.Config.ARGB_8888);

            canvas.setBitmap(resultIcon);
            canvas.save();
            canvas.scale(iconScaleX, iconScaleX, outRect.width() / 2, outRect.height() / 2);
            iconDrawable.draw(canvas);
            canvas.restore();

            BitmapDrawable maskDrawer = new BitmapDrawable(mask);
            maskDrawer.setBounds(outRect);

            // DST_OUT removes the icon pixels wherever the mask is opaque, so only the area the
            // mask leaves clear survives.
            maskDrawer.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            maskDrawer.draw(canvas);

            if (background != null) {
                int width = background.getWidth();
                int height = background.getHeight();
                canvas.drawBitmap(background, new Rect(0, 0, width, height), outRect, null);
            }

            return resultIcon;
        }

        return icon;
    }

    /**
     * Builds a themed icon at the icon's size: the back (optionally tinted), the scaled icon cut
     * by the mask, an optional inner shadow, then the cover. It returns coverBitmap when there is
     * no usable back and null when the icon is missing or the cover is recycled. The icon bitmap
     * passed in, or its warped copy, is recycled before returning, so callers must not reuse it.
     */
    public static Bitmap mergeBitmap(Context context, Bitmap bgBitmap, Bitmap iconBitmap, Bitmap coverBitmap, Bitmap maskBitmap, float iconRatio, boolean bDark) {
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            if (iconBitmap == null || iconBitmap.isRecycled() || coverBitmap != null && coverBitmap.isRecycled()) {
                return null;
            }

            int w = iconBitmap.getWidth();
            int h = iconBitmap.getHeight();

            Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            // The back, mask and cover take the output's density so their sizes are not rescaled
            // against one another when drawn.
            bgBitmap.setDensity(newBitmap.getDensity());

            if (maskBitmap != null) {
                maskBitmap.setDensity(newBitmap.getDensity());
            }

            if (coverBitmap != null) {
                coverBitmap.setDensity(newBitmap.getDensity());
            }

            //设置maskOutInRect
            if (maskOutInRect[0].width() == 0 && maskBitmap != null) {
                Bitmap bitmapMaskInverted = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmapMaskInverted);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvas.drawColor(Color.WHITE);

                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.setDensity(maskBitmap.getDensity());
                canvas.drawBitmap(maskBitmap, 0, 0, paint);

                Rect[] maskBounds = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(bitmapMaskInverted);

                // Index 0 holds the outer bounds of the inverted mask and index 1 the inner ones;
                // the outer grows by 1px and the inner by 2px on each side, both computed once
                // while index 0 is empty.
                maskOutInRect[0].set(maskBounds[0]);
                maskOutInRect[1].set(maskBounds[1]);

                maskOutInRect[0].top -= 1;
                maskOutInRect[1].top -= 2;
                maskOutInRect[0].left -= 1;
                maskOutInRect[1].left -= 2;
                maskOutInRect[0].right += 1;
                maskOutInRect[1].right += 2;
                maskOutInRect[0].bottom += 1;
                maskOutInRect[1].bottom += 2;

                // Offset of the mask's visible center from the bitmap center as a fraction.
                // Example: mask height 100, outer top 9, outer height 82 gives (41 + 9) / 100 −
                // 0.5 = 0, meaning centered.
                sCenterOffsetScaleY = (maskOutInRect[0].height() / 2 + maskOutInRect[0].top) / maskBitmap.getHeight() - 0.5f;
                sCenterOffsetScaleX = (maskOutInRect[0].width() / 2 + maskOutInRect[0].left) / maskBitmap.getWidth() - 0.5f;
            }

            float iconScaleX = iconRatio, iconScaleY = iconRatio;
            boolean iOSIconScale = false;    // iOS icon needs scale further

            if (maskOutInRect[0].width() != 0 && maskBitmap != null) {
                IconNormalizer normalizer = IconNormalizer.getInstance(LauncherApplication.getContext());

                Rect[] iconMiniBound = normalizer.getMinBound(iconBitmap);
                // Each factor divides the mask's bound fraction by the icon's bound fraction, with
                // the icon size capped at the normalizer's max size. Example: 80/100 against
                // 64/128 gives 0.8 / 0.5 = 1.6.
                float scaleX0 = maskOutInRect[0].width() / maskBitmap.getWidth() / (iconMiniBound[0].width() * 1.0f / Math.min(normalizer.getmMaxSize(), iconBitmap.getWidth()));
                float scaleY0 = maskOutInRect[0].height() / maskBitmap.getHeight() / (iconMiniBound[0].height() * 1.0f / Math.min(normalizer.getmMaxSize(), iconBitmap.getHeight()));
                float scaleX1 = maskOutInRect[1].width() / maskBitmap.getWidth() / (iconMiniBound[1].width() * 1.0f / Math.min(normalizer.getmMaxSize(), iconBitmap.getWidth()));
                float scaleY1 = maskOutInRect[1].height() / maskBitmap.getHeight() / (iconMiniBound[1].height() * 1.0f / Math.min(normalizer.getmMaxSize(), iconBitmap.getHeight()));

                float outerScale = Math.max(scaleX0, scaleY0);
                float innerScale = Math.max(scaleX1, scaleY1);

                // An inner factor above 1.8 is not used, and the scale falls back to the outer
                // factor; otherwise the larger of the two applies.
                iconScaleX = innerScale > 1.8f ? outerScale : Math.max(innerScale, outerScale);
                iconScaleY = iconScaleX;

                float[] iosIconInfo = Utilities.isIOSRuleAndScaleIcon(iconBitmap, 0);

                // An outer-to-inner width ratio within 0.01 of √2 shrinks the outer factor by 0.05
                // and uses it alone.
                if (Math.abs(maskOutInRect[0].width() / maskOutInRect[1].width() - (float) Math.sqrt(2)) < 0.01f) {
                    outerScale -= 0.05f;
                    iconScaleX = iconScaleY = outerScale;
                }

                // When index 0 of the iOS check is not 1, the icon is drawn at 80% of the outer
                // factor, and the mask cut is skipped later.
                if (iosIconInfo[0] != 1) {
                    iconScaleX = iconScaleY = 0.8f * outerScale;
                    iOSIconScale = true;
                }
            }

            if (monoIcon) {
                iconScaleX = iconScaleY = 1;
            }

            Canvas canvas = new Canvas(newBitmap);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            Paint paint = new Paint();

            int bgWidth = bgBitmap.getWidth();
            int bgHeight = bgBitmap.getHeight();
            // The logo size is rounded up so a fractional scale never loses a pixel of the icon.
            int logoW = (int) Math.ceil(iconBitmap.getWidth() * iconScaleX);
            int logoH = (int) Math.ceil(iconBitmap.getHeight() * iconScaleY);

            Rect bgRc = new Rect(0, 0, bgWidth, bgHeight);
            Rect newRc = new Rect(0, 0, w, h);

            Rect oriLogoRc = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());

            int boxW = (int) (iconBitmap.getWidth() * iconRatio);
            int boxH = (int) (iconBitmap.getHeight() * iconRatio);

            // Box used when no mask is applied (or for iOS-style icons): the icon, scaled by
            // iconRatio alone, centered in the output.
            Rect noMaskSrc = new Rect((w - boxW) / 2, (h - boxH) / 2, (w + boxW) / 2, (h + boxH) / 2);

            int offsetY = 0;
            int offsetX = 0;
            if (maskBitmap != null) {
                offsetY = (int) Math.ceil(h * sCenterOffsetScaleY);
                offsetX = (int) Math.ceil(w * sCenterOffsetScaleX);
            }

            // The logo rectangle is centered on the output and shifted by the mask's center offset
            // so the icon sits in the visible part of the mask.
            Rect finalLogoSrcRc = new Rect(StringUtils.centeredStart(w, logoW, 2, offsetX), StringUtils.centeredStart(h, logoH, 2, offsetY), (w + logoW) / 2 + offsetX, (h + logoH) / 2 + offsetY);

            // On the 3D launcher with the 3dLive theme, the back is always tinted; otherwise bDark
            // decides.
            if (Utilities.IS_3D_LAUNCHER && TextUtils.equals(getThemePackageName(context), "launcher.pie.launcher.3dLive") ? true : bDark) {
                int color = BitmapUtils.getDominantColor(iconBitmap);

                // This exact color is compared as a marker from getDominantColor, and it triggers
                // the fallback color instead.
                if (color == 0xFF123456) {
                    color = BitmapUtils.getFallbackColor(iconBitmap);
                }

                // SRC_IN keeps the back's alpha shape and replaces its colors with the single
                // tint.
                ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                paint.setColorFilter(filter);
            }

            canvas.drawBitmap(bgBitmap, bgRc, newRc, paint);
            paint.setColorFilter(null);

            Bitmap bitmap = iconBitmap;

            if ((TextUtils.equals(getThemePackageName(context), "launcher.pie.launcher.cube_3d_theme") ||
                    TextUtils.equals(getThemePackageName(context), "launcher.pie.launcher.cube_3d_theme_2") ||
                    TextUtils.equals(getThemePackageName(context), "launcher.pie.launcher.furry")) && !monoIcon) {

                // A failed warp is ignored, and the unwarped icon is used instead.
                try {
                    bitmap = drawFlippedBitmap(context, iconBitmap);
                } catch (Exception e) {
                }
            }

            Bitmap fgBitmap;
            if (bitmap != null && maskBitmap != null && !maskBitmap.isRecycled()) {
                int bw = bitmap.getWidth();
                int bh = bitmap.getHeight();

                fgBitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);

                Canvas canvas2 = new Canvas(fgBitmap);
                canvas2.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                        Paint.FILTER_BITMAP_FLAG));

                Paint fgPaint = new Paint();

                int maskW = maskBitmap.getWidth();
                int maskH = maskBitmap.getHeight();

                Rect fgRc = new Rect(0, 0, bw, bh);

                canvas2.drawBitmap(bitmap, fgRc, finalLogoSrcRc, fgPaint);
                if (!iOSIconScale) {
                    Rect mask = new Rect(0, 0, maskW, maskH);
                    fgBitmap.setHasAlpha(true);

                    fgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    // The mask is stretched over the whole foreground, not just the logo
                    // rectangle, and DST_OUT clears the logo where the mask is opaque.
                    canvas2.drawBitmap(maskBitmap, mask, new Rect(0, 0, bw, bh), fgPaint);
                }

                // The source is recycled once its pixels are in fgBitmap; when no mask is applied,
                // fgBitmap is the source itself and is recycled only after it has been drawn.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } else {
                fgBitmap = bitmap;
            }

            if (maskBitmap != null && !iOSIconScale) {
                // fgBitmap already holds the placed, masked logo at full size, so it is copied
                // 1:1.
                canvas.drawBitmap(fgBitmap, oriLogoRc, oriLogoRc, paint);
            } else {
                canvas.drawBitmap(fgBitmap, oriLogoRc, noMaskSrc, paint);
            }

            IconShadowOption iconShadowOption = IconShapeSettingActivity.iconShadowOption;

            // The inner shadow is drawn only for the 3dLive theme when the shadow picker has it
            // enabled; it uses a fixed mask resource, not the theme's mask.
            if (iconShadowOption != null && iconShadowOption.logoInShadow.enable && TextUtils.equals(getThemePackageName(context), "launcher.pie.launcher.3dLive")) {
                Bitmap mask2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.d3d_iconmask_2);
                Bitmap iconInner = Utilities.addIconInnerShadow(mask2, IconShapeSettingActivity.iconShadowOption);
                canvas.drawBitmap(iconInner, null, newRc, paint);
            }

            if (coverBitmap != null) {
                int coverW = coverBitmap.getWidth();
                int coverH = coverBitmap.getHeight();

                Rect coverSrcRc = new Rect(0, 0, coverW, coverH);
                canvas.drawBitmap(coverBitmap, coverSrcRc, newRc, paint);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            // Resets the one-shot flag so it affects only this call.
            monoIcon = false;
            return newBitmap;
        }

        return coverBitmap;
    }

    /**
     * Loads a theme's icon data and returns at once when the package is already current. Packages
     * that are not installed and not in the built-in list are treated as downloaded zip themes,
     * and built-in names read an appfilter from this app's resources. Installed packages not named
     * below use their own package.
     */
    public final void setThemePackage(final Context context, String iconThemePkg) throws PackageManager.NameNotFoundException, IOException, SAXException {
        mContext = context;
        if (TextUtils.equals(mCurrentPkg, iconThemePkg)) {
            return;
        }

        mCurrentPkg = iconThemePkg;
        mAppFilter = "appfilter";
        // Nothing of the theme applied before carries over to this one.
        mIsZipTheme = false;
        // Clears the icon map so no entry from the previous theme survives.
        mIconMap.clear();

        boolean isAdaptiveIconSupported = FeatureFlags2.enabled;

        boolean isSysTheme = true;
        try {
            // Any failure here, including a package that is not installed, just marks the theme as
            // not a system theme.
            context.getPackageManager().getPackageInfo(mCurrentPkg, PackageManager.GET_ACTIVITIES);
        }
        catch (Exception e) {
            isSysTheme = false;
        }

        if (!isSysTheme &&
            !TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Native") &&
            !TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.AndroidP") &&
            !TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Android_ROUND") &&
            !TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Mi10") &&
            !TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Mi10_UNBOUNDED") &&
            !TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Android_SQUARE") &&
            !TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Android_SQUIRCLE") &&
            !TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.galaxy") &&
            !TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.3dLive") &&
            !TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.cube_3d_theme")&&
                !TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.cube_3d_theme_2") &&
                !TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.furry") &&
            !TextUtils.equals(mCurrentPkg, "com.welrovan.theme.wallpaper_adapter") &&
                !TextUtils.equals(mCurrentPkg, "com.welrovan.theme.wallpaper_adapter_custom") && !TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Android_TEARDROP")) {
            // A zip theme reads its drawables and lists from its unpacked folder (see
            // getThemeDrawable and openXml); this package is the fallback source.
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_l";

            mIsZipTheme = true;
        } else if (TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Android_SQUARE")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_square";
        } else if (TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Android_SQUIRCLE")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_squircle";
        } else if (TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Android_TEARDROP")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_teardrop";
        } else if (TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Mi10")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_mi10";
        } else if (TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Mi10_UNBOUNDED")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_m10_unbounded";
        } else if (TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Native")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_l";
        } else if (TextUtils.equals(mCurrentPkg, "com.oro.launcher.o") ||
                TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.Android_ROUND") ||
                TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.AndroidP")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_o_round";
        } else if (TextUtils.equals(mCurrentPkg, "com.oro.launcher.o.teardrop")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_teardrop";
        } else if (TextUtils.equals(mCurrentPkg, "com.oro.launcher.o.s8") || TextUtils.equals(mCurrentPkg, "com.oro.launcher.o.s8_no_unity")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_s8";
        } else if (TextUtils.equals(mCurrentPkg, "com.oro.launcher.o.ios")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_ios";
        } else if (TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.galaxy")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_s";
        } else if (TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.3dLive")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_3d";
        } else if (TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.cube_3d_theme")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_cube_3d";
        } else if (TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.cube_3d_theme_2")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_cube_3d_2";
        } else if (TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.furry")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_cube_3d_3";
        } else if (TextUtils.equals(mCurrentPkg, "com.welrovan.theme.wallpaper_adapter") || TextUtils.equals(mCurrentPkg, "com.welrovan.theme.wallpaper_adapter_custom")) {
            mPackageName = mContext.getPackageName();
            mAppFilter = "appfilter_android_wallpaper_adapter";
        } else {
            mPackageName = mCurrentPkg;
        }

        // Throws NameNotFoundException when the chosen package is missing, and the method stops
        // before any lists are loaded.
        mSkinContext = mContext.createPackageContext(mPackageName, Context.CONTEXT_IGNORE_SECURITY);

        if (mSkinContext == null) {
            mSkinContext = mContext;
        }

        // An adapter config that names a filter overrides the appfilter chosen above.
        String configPackage = initIconAdapterConfig(mPackageName);
        if (!TextUtils.isEmpty(configPackage)) {
            mAppFilter = configPackage;
        }

        // Without an applied theme, drawables found by name are preferred, and appfilter.xml is
        // parsed only when none are found.
        if (!mApplyTheme) {
            //Try to get drawable by name without appfilter.xml
            initByDrawable();

            if (mDrawableList == null || mDrawableList.size() == 0) {
                //try to parse appfilter.xml
                initByAppfilter(mAppFilter);
            }
        } else {
            initByAppfilter(mAppFilter);
        }

        if (TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.cube_3d_theme")||
                TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.cube_3d_theme_2")||
                TextUtils.equals(mCurrentPkg, "launcher.pie.launcher.furry")) {
            // support the wallpaper adapter
            int adapterFilterId = mSkinContext.getResources().getIdentifier("appfilter_android_wallpaper_adapter", "xml",mPackageName);
            // An id of 0 means the theme has no wallpaper adapter xml, and adapterMap then keeps
            // its previous contents.
            if (adapterFilterId != 0x00) {
                adapterMap.clear();
                android.content.res.XmlResourceParser xml = mSkinContext.getResources ().getXml (adapterFilterId);
                try {
                    xml.next ();
                    int type = xml.getEventType ();
                    while (type != XmlPullParser.END_DOCUMENT) {
                        try {
                            String tagName = xml.getName ();
                            if (type != XmlPullParser.START_TAG) {
                                type = xml.next ();
                                continue;
                            }
                            if (tagName == null) {
                                type = xml.next ();
                                continue;
                            }
                            if (tagName.equals ("item")) { // icon adapter
                                String component = xml.getAttributeValue (null, "component");
                                String drawable = xml.getAttributeValue (null, "drawable");
                                // A duplicate component keeps the drawable of its last item.
                                adapterMap.put (component, drawable);
                            }
                            type = xml.next ();
                        } catch (Exception ignored) {
                        }
                    }
                }  catch (XmlPullParserException e) {
                    e.printStackTrace ();
                } catch (IOException e) {
                    e.printStackTrace ();
                } finally {
                    xml.close ();
                }
            }
        }

        try {
            // A failure while reading the icon config is printed, and setup still continues to
            // setThemeInitFinish.
            parseIconCfgFromXML();
        } catch (Exception e) {
            e.printStackTrace ();
        }

        setThemeInitFinish();
    }

    /**
     * The theme's icon background (an iconback of its appfilter) for the app's component: picked
     * by the component among them, the first one for null; null when the theme has none.
     */
    public android.graphics.drawable.Drawable getIconBackgroundDrawable(android.content.ComponentName component) {
        // Returns null when the theme lists no icon backs.
        if (mIconBacks.isEmpty()) {
            return null;
        }
        // Clearing the sign bit keeps the index non-negative for negative hash codes. Example: 3
        // backs and hash 10 give index 1, and the same component always gets the same back.
        int index = component == null ? 0 : (component.hashCode() & Integer.MAX_VALUE) % mIconBacks.size();
        return getThemeDrawable(mIconBacks.get(index));
    }

    /**
     * The theme's icon for the app: the theme's own picture where its appfilter maps the app, else
     * the app's icon merged onto an icon back (cut by the theme's mask, under its cover, at its
     * scale); null when there is neither.
     */
    public Bitmap getThemeIcon(android.content.ComponentName component, Bitmap icon) {
        // mIconMap is keyed by the component's toString form, so entries must use that same form.
        String name = mIconMap.get(component.toString());
        android.graphics.drawable.Drawable own = name == null ? null : getThemeDrawable(name);
        if (own != null) {
            // The theme's picture is resized to the incoming icon's size.
            return Bitmap.createScaledBitmap(unnamed.AndroidVersionCheck.toBitmap(own), icon.getWidth(), icon.getHeight(), true);
        }
        // The icon back applied in the picker (the first one of icon_back_name) when the theme has
        // it; else a pack's or downloaded theme's own backs (the launcher's built-in theme offers
        // its backs only to be chosen).
        java.util.ArrayList applied = unnamed.IconOptionsParser.parseIconBackOptions(
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("icon_back_name", "[]"));
        // The launcher's own package offers no default back, so only zip themes or other packages
        // get one here.
        android.graphics.drawable.Drawable back = mIsZipTheme || !mContext.getPackageName().equals(mPackageName)
                ? getIconBackgroundDrawable(component) : null;
        // The picked back applies only when this theme lists that title.
        if (!applied.isEmpty() && mIconBacks.contains(((com.android.customization.model.iconback.IconBackOption) applied.get(0)).backTitle)) {
            back = getThemeDrawable(((com.android.customization.model.iconback.IconBackOption) applied.get(0)).backTitle);
        }
        if (back == null) {
            return null;
        }
        android.graphics.drawable.Drawable mask = mIconMasks.isEmpty() ? null : getThemeDrawable(mIconMasks.get(0));
        android.graphics.drawable.Drawable cover = mIconUpons.isEmpty() ? null : getThemeDrawable(mIconUpons.get(0));
        // A mutable copy is passed because mergeBitmap recycles the icon it is given, which leaves
        // the caller's bitmap intact.
        return mergeBitmap(mContext, unnamed.AndroidVersionCheck.toBitmap(back), icon.copy(Bitmap.Config.ARGB_8888, true),
                cover == null ? null : unnamed.AndroidVersionCheck.toBitmap(cover),
                mask == null ? null : unnamed.AndroidVersionCheck.toBitmap(mask), mIconScale, false);
    }

    /** A drawable of the theme by name: from the pack's resources, or a downloaded theme's folder (name.png). */
    private android.graphics.drawable.Drawable getThemeDrawable(String name) {
        // Falls back to the app context before setThemePackage has created the skin context.
        Context skin = mSkinContext != null ? mSkinContext : mContext;
        int id = skin.getResources().getIdentifier(name, "drawable",
                mPackageName != null ? mPackageName : skin.getPackageName());
        if (id != 0) {
            return skin.getResources().getDrawable(id, null);
        }
        // For a zip theme, a name missing from resources is looked up as name.png in the theme
        // folder; a file that does not decode yields null.
        Bitmap file = mIsZipTheme ? BitmapFactory.decodeFile(new java.io.File(zipThemeDir(), name + ".png").getPath()) : null;
        return file == null ? null : new BitmapDrawable(skin.getResources(), file);
    }

    /** The folder a downloaded (zip) theme was unpacked to, under the store's theme path. */
    private java.io.File zipThemeDir() {
        String name = PreferenceManager.getDefaultSharedPreferences(mContext).getString("theme_file_name", "");
        return new java.io.File(unnamed.ThemeProvider.themeDir(), name);
    }

    /** A downloaded theme's lists are its folder's appfilter.xml (and drawable.xml); a pack's, its xml resources. */
    @Override
    protected XmlPullParser openXml(String name) {
        // The name "drawable" maps to drawable.xml, and any other name maps to appfilter.xml.
        java.io.File file = new java.io.File(zipThemeDir(), "drawable".equals(name) ? "drawable.xml" : "appfilter.xml");
        // A non-zip theme, or a zip theme without that file, uses the inherited resource parser.
        if (!mIsZipTheme || !file.exists()) {
            return super.openXml(name);
        }
        try {
            XmlPullParser parser = android.util.Xml.newPullParser();
            try (java.io.FileReader reader = new java.io.FileReader(file)) {
                StringBuilder text = new StringBuilder();
                char[] buf = new char[4096];
                for (int n; (n = reader.read(buf)) != -1; ) {
                    text.append(buf, 0, n);
                }
                // The file is read fully into memory first, so the reader is closed before the
                // parser is used.
                parser.setInput(new java.io.StringReader(text.toString()));
            }
            return parser;
        } catch (IOException | XmlPullParserException e) {
            // A read or parser error returns null instead of falling back to the resource parser.
            return null;
        }
    }
}
