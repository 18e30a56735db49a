package com.welrovan.theme.store.config;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The theme store's config sources: where the theme, wallpaper and tab configs are fetched from.
 * The setting "pref_theme_config_base_url", when set, replaces the config server's address.
 */
public class ThemeConfigService {
    /** Name of the theme config file. */
    public static String configName = "Themes_cfg_cn.txt";
    /** The lowest theme config version the store reads. */
    public static String sMinVersion = "1";

    /** The downloaded theme config (in the theme folder's config directory), or "" when there is none. */
    public static String getConfig() {
        java.io.File file = new java.io.File(unnamed.ThemeProvider.configDir(), configName);
        if (!file.isFile()) {
            return "";
        }
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Index 0 the theme config URL, 1 the wallpaper config URL, 2 the tab config URL. */
    public static String[] getConfigUrls(Context context) {
        String base = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_theme_config_base_url", "https://cdn.example/theme_wallpaper/");
        return new String[]{base + "Themes_cfg_cn.zip", base + "Wallpapers_cfg_cn.zip", base + "Tab_cfg_cn.zip"};
    }

    /** Copies the whole stream; returns the number of bytes copied. */
    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }
}
