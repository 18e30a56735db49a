package com.belsanor.renmeria.util;

import android.os.Environment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The DIY wallpaper, sticker and dynamic picture configs, kept as files under the renmeRia folder. */
public final class WallpaperConfigStore {

    public static final String DIY_CONFIG_KEY = "renmeria_cfg_new";
    public static final String STICKER_CONFIG_KEY = "sticker_cfg";
    public static final String DYNAMIC_PIC_CONFIG_KEY = "launcher_dynamic_pic";

    private WallpaperConfigStore() {
    }

    public static File configFile(String key) {
        return new File(Environment.getExternalStorageDirectory(), "/.ThemePlay/wallpaper/renmeRia/" + key);
    }

    /** The config's "config_version", 0 when the content is not JSON or has none. */
    public static int parseVersion(String content) {
        try {
            return new JSONObject(content).getInt("config_version");
        } catch (JSONException e) {
            return 0;
        }
    }

    /** The cached config under key, null when there is none. */
    public static String readConfig(String key) {
        File file = configFile(key);
        try {
            return file.exists() ? new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static void saveConfig(String content, String key) {
        File file = configFile(key);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
