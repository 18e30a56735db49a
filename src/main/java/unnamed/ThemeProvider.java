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
        return loadWallpaperUrls(null);
    }

    /** The picture URLs of the wallpaper config's entries of the category (its "category_name" list), all for null. */
    public static ArrayList<String> loadWallpaperUrls(String category) {
        ArrayList<String> urls = new ArrayList<>();
        org.json.JSONArray wallpapers = wallpaperEntries();
        for (int i = 0; i < wallpapers.length(); i++) {
            org.json.JSONObject entry = wallpapers.optJSONObject(i);
            String url = entry.optString("wallpaper_url");
            if (!url.isEmpty() && (category == null || categoriesOf(entry).contains(category))) {
                urls.add(url);
            }
        }
        return urls;
    }

    /** The categories the wallpaper config's entries name, in the order they first appear. */
    public static ArrayList<String> wallpaperCategories() {
        ArrayList<String> categories = new ArrayList<>();
        org.json.JSONArray wallpapers = wallpaperEntries();
        for (int i = 0; i < wallpapers.length(); i++) {
            for (String category : categoriesOf(wallpapers.optJSONObject(i))) {
                if (!categories.contains(category)) {
                    categories.add(category);
                }
            }
        }
        return categories;
    }

    /** The 3D wallpapers of the wallpaper config: its entries with picture layers ("layers", back first; "is_prime", "type"). */
    public static ArrayList<WallpaperItem> load3dWallpapers() {
        ArrayList<WallpaperItem> items = new ArrayList<>();
        org.json.JSONArray wallpapers = wallpaperEntries();
        for (int i = 0; i < wallpapers.length(); i++) {
            org.json.JSONObject entry = wallpapers.optJSONObject(i);
            org.json.JSONArray layers = entry.optJSONArray("layers");
            if (layers != null && layers.length() > 0) {
                WallpaperItem item = new WallpaperItem();
                for (int j = 0; j < layers.length(); j++) {
                    item.picUrls.add(layers.optString(j));
                }
                item.isPrime = entry.optBoolean("is_prime");
                item.type = entry.optInt("type");
                items.add(item);
            }
        }
        return items;
    }

    private static ArrayList<String> categoriesOf(org.json.JSONObject entry) {
        ArrayList<String> categories = new ArrayList<>();
        org.json.JSONArray names = entry.optJSONArray("category_name");
        for (int i = 0; names != null && i < names.length(); i++) {
            categories.add(names.optString(i));
        }
        return categories;
    }

    /** The "wallpapers" entries of the kept wallpaper config; none when there is none or it can't be read. */
    private static org.json.JSONArray wallpaperEntries() {
        File file = new File(configDir(), "wallpaper_cfg.json");
        try {
            org.json.JSONArray wallpapers = new org.json.JSONObject(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8)).optJSONArray("wallpapers");
            return wallpapers != null ? wallpapers : new org.json.JSONArray();
        } catch (IOException | org.json.JSONException e) {
            return new org.json.JSONArray();
        }
    }
}
