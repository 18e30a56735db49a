package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import launcher.pie.launcher.LauncherApplication;

/**
 * The theme store's local data: the cached store configs under the app's theme folder.
 */
public final class ThemeProvider {
    /** The store's config folder, in the app's theme folder (.ThemePlay). */
    public static File configDir() {
        return new File(LauncherApplication.getRootPath() + "/.ThemePlay/config");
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
