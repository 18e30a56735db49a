package com.welrovan.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ThemeStore;

/**
 * Base of the launcher's icon theme: which theme is applied, and what its icon pack holds. A
 * pack (the skin package, mSkinContext) lists its icons in res/xml/drawable.xml (<item
 * drawable="name"/>) and maps apps to them in its appfilter xml (<item
 * component="ComponentInfo{pkg/cls}" drawable="name"/>), with <iconback>, <iconmask>, <iconupon>
 * (attributes img1, img2, ...) and <scale factor="..."/> for the icons it has none for.
 */
public class IconThemeBase {
    /** Read (and ignored) by the theme config parser before each URL it escapes; always 0. */
    public static int value;
    public Context mContext;
    /** The applied theme's package. */
    public String mCurrentPkg;
    /** The package holding the theme's resources (the launcher's own for a built-in theme). */
    public String mPackageName;
    /** Name of the appfilter xml resource. */
    public String mAppFilter;
    public Context mSkinContext;
    /** The icon drawables the pack lists by name. */
    public ArrayList<String> mDrawableList;
    public boolean mIsZipTheme;
    /** Whether the theme is being applied (then only the appfilter is read). */
    public boolean mApplyTheme;
    /** Component ("ComponentInfo{pkg/cls}") to drawable name, from the appfilter. */
    public final HashMap<String, String> mIconMap = new HashMap<>();
    public final ArrayList<String> mIconBacks = new ArrayList<>();
    public final ArrayList<String> mIconMasks = new ArrayList<>();
    public final ArrayList<String> mIconUpons = new ArrayList<>();
    public float mIconScale = 1f;
    public boolean mThemeInitFinish;

    /** The applied theme's package, the built-in theme when none was applied. */
    public static String getThemePackageName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_theme_package_name", ThemeStore.DEFAULT_THEME);
    }

    /** The name of the pack's own adapter config xml ("icon_adapter_config"), "" when it has none. */
    public String initIconAdapterConfig(String pkg) {
        Context skin = mSkinContext != null ? mSkinContext : mContext;
        return skin.getResources().getIdentifier("icon_adapter_config", "xml", pkg) != 0 ? "icon_adapter_config" : "";
    }

    /** Reads the names of the pack's icon drawables (its drawable.xml) into mDrawableList. */
    public void initByDrawable() {
        mDrawableList = new ArrayList<>();
        XmlPullParser xml = openXml("drawable");
        if (xml == null) {
            return;
        }
        try {
            for (int type = xml.getEventType(); type != XmlPullParser.END_DOCUMENT; type = xml.next()) {
                if (type == XmlPullParser.START_TAG && "item".equals(xml.getName())) {
                    String drawable = xml.getAttributeValue(null, "drawable");
                    if (drawable != null && !mDrawableList.contains(drawable)) {
                        mDrawableList.add(drawable);
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            closeXml(xml);
        }
    }

    /** Reads the appfilter's component-to-drawable entries into mIconMap. */
    public void initByAppfilter(String appFilter) {
        mIconMap.clear();
        XmlPullParser xml = openXml(appFilter);
        if (xml == null) {
            return;
        }
        try {
            for (int type = xml.getEventType(); type != XmlPullParser.END_DOCUMENT; type = xml.next()) {
                if (type == XmlPullParser.START_TAG && "item".equals(xml.getName())) {
                    String component = xml.getAttributeValue(null, "component");
                    String drawable = xml.getAttributeValue(null, "drawable");
                    if (component != null && drawable != null) {
                        mIconMap.put(component, drawable);
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            closeXml(xml);
        }
    }

    /** Reads the appfilter's icon config: backgrounds, masks, covers and the icon scale. */
    public void parseIconCfgFromXML() throws XmlPullParserException, IOException {
        mIconBacks.clear();
        mIconMasks.clear();
        mIconUpons.clear();
        mIconScale = 1f;
        XmlPullParser xml = openXml(mAppFilter);
        if (xml == null) {
            return;
        }
        try {
            for (int type = xml.getEventType(); type != XmlPullParser.END_DOCUMENT; type = xml.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = xml.getName();
                if ("scale".equals(tag)) {
                    mIconScale = Float.parseFloat(xml.getAttributeValue(null, "factor"));
                    continue;
                }
                ArrayList<String> target = "iconback".equals(tag) ? mIconBacks
                        : "iconmask".equals(tag) ? mIconMasks : "iconupon".equals(tag) ? mIconUpons : null;
                if (target != null) {
                    for (int i = 0; i < xml.getAttributeCount(); i++) {
                        target.add(xml.getAttributeValue(i));
                    }
                }
            }
        } finally {
            closeXml(xml);
        }
    }

    private static void closeXml(XmlPullParser xml) {
        if (xml instanceof XmlResourceParser) {
            ((XmlResourceParser) xml).close();
        }
    }

    /** The theme is read; its icons may be built now. */
    public void setThemeInitFinish() {
        mThemeInitFinish = true;
    }

    protected XmlPullParser openXml(String name) {
        Context skin = mSkinContext != null ? mSkinContext : mContext;
        String pkg = mPackageName != null ? mPackageName : skin.getPackageName();
        Resources res = skin.getResources();
        int id = name == null ? 0 : res.getIdentifier(name, "xml", pkg);
        return id == 0 ? null : res.getXml(id);
    }

    /** A theme's like count as last stored under key (its name or package), else defaultNum. */
    public static int getThemeLikeNum(Context context, int defaultNum, String key) {
        return context.getSharedPreferences("theme_like", Context.MODE_PRIVATE).getInt("num_" + key, defaultNum);
    }

    public static void setThemeLikeNum(Context context, int num, String key) {
        context.getSharedPreferences("theme_like", Context.MODE_PRIVATE).edit().putInt("num_" + key, num).apply();
    }

    /** Whether the user liked the theme stored under key. */
    public static boolean getThemeIsLike(Context context, String key) {
        return context.getSharedPreferences("theme_like", Context.MODE_PRIVATE).getBoolean("like_" + key, false);
    }

    public static void setThemeIsLike(Context context, String key, boolean liked) {
        context.getSharedPreferences("theme_like", Context.MODE_PRIVATE).edit().putBoolean("like_" + key, liked).apply();
    }

    /** Reports an unlike to the store's like counter; there is no store server, so it stays local. */
    public static void setLikeNumMin(unnamed.ThemeInfo2 themeInfo) {
    }

    /** Reports a like to the store's like counter; there is no store server, so it stays local. */
    public static void setLikeNumAdd(unnamed.ThemeInfo2 themeInfo) {
    }
}
