package launcher.pie.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.SubConfigs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.graphics.LauncherIcons;
import launcher.pie.launcher.icon.IconShapeHelper;
import launcher.pie.launcher.theme.LauncherThemeUtil;

import unnamed.ConfigUtils;
import unnamed.IconResolver;
import unnamed.PreferenceStore;

/**
 * Icon bitmaps and labels of the installed apps, made once per activity. An icon is drawn as the
 * user last applied: an icon studio pack (IconResolver with the pack's configs), the picker's
 * colours and stroke (Utilities.createWallpaperAdapterBitmap), or the icon pack / theme
 * (LauncherThemeUtil); else it is the app's own icon in the chosen icon shape.
 */
public class IconCache {
    /** The applied icon pack (launcher preferences): "Default", an icon pack's package, or a studio pack. */
    public static final String PREF_ICON_PACK = "theme_icon_pack";
    /** The prefix of PREF_ICON_PACK for a pack made in the icon studio (followed by its title). */
    public static final String STUDIO_PACK = "icon_studio:";

    private final Context mContext;
    private final PackageManager mPackageManager;
    private final HashMap<ComponentName, Bitmap> mCache = new HashMap<>();
    private Bitmap mDefaultIcon;
    private LauncherThemeUtil mThemeUtil;
    private final IconShapeHelper mIconShapeHelper;
    /** The studio pack being drawn, read on first use after each clear. */
    private IconResolver mStudioResolver;
    private IconConfig mStudioConfig;
    private List mStudioSubConfigs;

    public IconCache(Context context, InvariantDeviceProfile inv) {
        mContext = context;
        mPackageManager = context.getPackageManager();
        mIconShapeHelper = new IconShapeHelper(context, inv);
    }

    /** Stores the pack applied with apply_icon_pack; none named (the studio's Apply) is its last saved pack. */
    public static void storeIconPack(Context context, String pack) {
        if (pack == null) {
            String studio = latestStudioPack(context);
            if (studio == null) {
                return;
            }
            pack = STUDIO_PACK + studio;
        }
        prefs(context).edit().putString(PREF_ICON_PACK, pack).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PreferenceStore.getPreferencesName(context), Context.MODE_PRIVATE);
    }

    /** The title of the studio pack saved last (its configs.json newest), null when there is none. */
    static String latestStudioPack(Context context) {
        File[] packs = new File(ConfigUtils.getConfigDir(context)).listFiles();
        File latest = null;
        for (int i = 0; packs != null && i < packs.length; i++) {
            File config = new File(packs[i], "configs.json");
            if (config.exists() && (latest == null || config.lastModified() >= latest.lastModified())) {
                latest = config;
            }
        }
        return latest == null ? null : latest.getParentFile().getName();
    }

    /** Forgets the icons made so far, and the theme read for them: the next ones follow the settings now. */
    public synchronized void clear() {
        mCache.clear();
        mStudioResolver = null;
        IconShapeHelper.clearCache();
        LauncherThemeUtil.S_THEME_PKG = "";
    }

    public Drawable getFullResDefaultActivityIcon() {
        return mPackageManager.getDefaultActivityIcon();
    }

    public Bitmap getDefaultIcon(UserHandle user) {
        if (mDefaultIcon == null) {
            mDefaultIcon = LauncherIcons.createBadgedIconBitmap(getFullResDefaultActivityIcon(), user, mContext, 23);
        }
        return mDefaultIcon;
    }

    public Drawable getFullResIcon(ActivityInfo info, boolean useTheme) {
        return info.loadIcon(mPackageManager);
    }

    /** The app's icon bitmap as the applied icon settings draw it, made on first request. */
    public synchronized Bitmap getIcon(ActivityInfo info, UserHandle user) {
        ComponentName cn = new ComponentName(info.packageName, info.name);
        Bitmap icon = mCache.get(cn);
        if (icon == null) {
            Drawable full = getFullResIcon(info, true);
            icon = LauncherIcons.createBadgedIconBitmap(full, user, mContext,
                    info.applicationInfo.targetSdkVersion);
            Bitmap drawn = null;
            try {
                drawn = drawnIcon(cn, full, icon);
            } catch (RuntimeException e) {
                android.util.Log.w("IconCache", "icon of " + cn + " drawn as it is", e);
            }
            icon = drawn != null ? drawn : mIconShapeHelper.shapeIcon(info.packageName, info.name, icon, null);
            mCache.put(cn, icon);
        }
        return icon;
    }

    /**
     * The icon as the applied studio pack or colours draw it, or the theme's in the icon shape;
     * null when none of them changes it.
     */
    private Bitmap drawnIcon(ComponentName cn, Drawable full, Bitmap icon) {
        String pack = prefs(mContext).getString(PREF_ICON_PACK, "");
        if (pack.startsWith(STUDIO_PACK)) {
            return studioIcon(pack.substring(STUDIO_PACK.length()), cn, full, icon.getWidth());
        }
        Bitmap colored = "Default".equals(pack) ? coloredIcon(full, icon) : null;
        if (colored != null) {
            return colored;
        }
        Bitmap themed = getThemeUtil().getThemeIcon(cn, icon);
        return themed == null ? null : mIconShapeHelper.shapeIcon(cn.getPackageName(), cn.getClassName(), themed, null);
    }

    /**
     * The icon in the picker's colours and stroke (color_cfg of a colour set, icon_stroke_name), in the icon shape;
     * an adaptive icon's logo (its foreground) in the set's icon colour.
     */
    private Bitmap coloredIcon(Drawable full, Bitmap icon) {
        SharedPreferences prefs = prefs(mContext);
        Gson gson = new Gson();
        JsonObject colors = gson.fromJson(prefs.getString("color_cfg", "{}"), JsonObject.class);
        if (colors == null || !colors.has("background")) {
            return null;
        }
        List foreground = Arrays.asList(gson.fromJson(colors.get("foreground"), ColorCustomOption.ColorCustomInfo[].class));
        List background = Arrays.asList(gson.fromJson(colors.get("background"), ColorCustomOption.ColorCustomInfo[].class));
        if (background.isEmpty()) {
            return null;
        }
        IconStrokeOption stroke = new IconStrokeOption(false, 0);
        try {
            IconStrokeOption stored = gson.fromJson(prefs.getString("icon_stroke_name", null), IconStrokeOption.class);
            stroke = stored != null ? stored : stroke;
        } catch (RuntimeException e) {
            // not a stroke the picker wrote: none
        }
        IconShadowOption shadow = IconShapeSettingActivity.iconShadowOption != null
                ? IconShapeSettingActivity.iconShadowOption : new IconShadowOption();
        Bitmap logo = null;
        if (full instanceof AdaptiveIconDrawable) {
            logo = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
            ((AdaptiveIconDrawable) full).getForeground().setBounds(0, 0, logo.getWidth(), logo.getHeight());
            ((AdaptiveIconDrawable) full).getForeground().draw(new Canvas(logo));
        }
        return Utilities.createWallpaperAdapterBitmap(icon, logo, logo != null, mContext, foreground, background,
                LauncherHelper.getIconShape().getPath(), stroke, shadow);
    }

    /** The icon drawn by the studio pack of that title (its configs.json and its apps' own configs). */
    private Bitmap studioIcon(String title, ComponentName cn, Drawable full, int size) {
        if (mStudioResolver == null) {
            File dir = new File(ConfigUtils.getConfigDir(mContext), title);
            Gson gson = new Gson();
            try (Reader config = new FileReader(new File(dir, "configs.json"))) {
                mStudioConfig = gson.fromJson(config, IconConfig.class);
            } catch (Exception e) {
                android.util.Log.w("IconCache", "studio pack " + title + " unreadable", e);
                return null;
            }
            mStudioSubConfigs = null;
            try (Reader subs = new FileReader(new File(dir, "sub_configs.json"))) {
                mStudioSubConfigs = Arrays.asList(gson.fromJson(subs, SubConfigs[].class));
            } catch (Exception e) {
                // a pack saved without its apps' own configs
            }
            mStudioResolver = new IconResolver(mContext);
            mStudioResolver.title = title;
            mStudioResolver.iconPack = mStudioConfig.getIconPack() != null ? mStudioConfig.getIconPack() : "";
            mStudioResolver.prepare(mContext);
        }
        Bitmap drawn = mStudioResolver.createIcon(mContext, full, cn, false, mStudioConfig, mStudioSubConfigs);
        return Bitmap.createScaledBitmap(drawn, size, size, true);
    }

    /** Makes the icons of every launchable activity of this user ahead of use (RunnableTask kind 23). */
    public static void preload(Context context, IconCache cache) {
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        UserHandle user = android.os.Process.myUserHandle();
        for (LauncherActivityInfo info : launcherApps.getActivityList(null, user)) {
            cache.getIcon(info.getActivityInfo(), user);
        }
    }

    /** Fills in the title and icon of the item from the activity it opens. */
    public void getTitleAndIcon(ItemInfoWithIcon info, boolean useLowResIcon) {
        ComponentName cn = info.getTargetComponent();
        try {
            ActivityInfo activityInfo = mPackageManager.getActivityInfo(cn, 0);
            info.title = activityInfo.loadLabel(mPackageManager);
            info.iconBitmap = getIcon(activityInfo, info.user);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            info.iconBitmap = getDefaultIcon(info.user);
        }
        info.usingLowResIcon = false;
    }

    /** The icon theme: the applied icon pack, else the applied theme, brought up to date on each call. */
    public synchronized LauncherThemeUtil getThemeUtil() {
        if (mThemeUtil == null) {
            mThemeUtil = new LauncherThemeUtil();
        }
        String pack = prefs(mContext).getString(PREF_ICON_PACK, "");
        try {
            mThemeUtil.setThemePackage(mContext, pack.isEmpty() || "Default".equals(pack) || pack.startsWith(STUDIO_PACK)
                    ? LauncherThemeUtil.getThemePackageName(mContext) : pack);
        } catch (Exception e) {
            android.util.Log.w("IconCache", "icon theme not loaded", e);
        }
        return mThemeUtil;
    }
}
