package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
}
