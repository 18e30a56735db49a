package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import launcher.pie.launcher.LauncherApplication;

/**
 * The theme store's local data: the cached store configs under the app's theme folder.
 */
public final class ThemeProvider {
    /** The store's config folder, in the app's theme folder (.ThemePlay). */
    public static File configDir() {
        return new File(themeDir(), "config");
    }

    /** The app's theme folder: a folder per downloaded theme, the saved wallpapers in wallpaper/. */
    public static File themeDir() {
        return new File(LauncherApplication.getRootPath() + "/.ThemePlay");
    }

    /** Makes the theme and wallpaper folders. */
    public static void prepare() {
        new File(themeDir(), "wallpaper").mkdirs();
    }

    /** The downloaded themes' folders, by name. */
    public static ArrayList<File> getLocalThemes() {
        ArrayList<File> themes = new ArrayList<>();
        File[] files = themeDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && !file.getName().equals("wallpaper") && !file.getName().equals("config")) {
                    themes.add(file);
                }
            }
        }
        themes.sort((a, b) -> a.getName().compareTo(b.getName()));
        return themes;
    }

    /** The saved wallpaper images, by name. */
    public static ArrayList<File> getLocalWallpapers() {
        ArrayList<File> wallpapers = new ArrayList<>();
        File[] files = new File(themeDir(), "wallpaper").listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".webp"))) {
                    wallpapers.add(file);
                }
            }
        }
        wallpapers.sort((a, b) -> a.getName().compareTo(b.getName()));
        return wallpapers;
    }

    /** Keeps the wallpaper config JSON for the wallpaper pages. */
    public static void saveWallpaperConfig(String config) {
        File file = new File(configDir(), "wallpaper_cfg.json");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(config.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The picture URLs ("wallpaper_url") of the wallpaper config's "wallpapers" entries, in
     * order; empty when no config was kept or it can't be read.
     */
    public static ArrayList<String> loadWallpaperUrls() {
        ArrayList<String> urls = new ArrayList<>();
        File file = new File(configDir(), "wallpaper_cfg.json");
        if (!file.exists()) {
            return urls;
        }
        try {
            org.json.JSONArray wallpapers = new org.json.JSONObject(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8)).optJSONArray("wallpapers");
            for (int i = 0; wallpapers != null && i < wallpapers.length(); i++) {
                String url = wallpapers.getJSONObject(i).optString("wallpaper_url");
                if (!url.isEmpty()) {
                    urls.add(url);
                }
            }
        } catch (IOException | org.json.JSONException e) {
            e.printStackTrace();
        }
        return urls;
    }
}
