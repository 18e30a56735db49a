package unnamed;

import android.content.Context;
import android.util.Log;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads the theme filter's four tag groups from the store's tab config (Tab_cfg_cn.txt in the
 * config folder: arrays "style", "shape", "color", "life"), fetched first when it is missing or
 * reload is asked, and hands them to the screen on its main thread; with reload false, groups
 * already loaded are kept.
 */
public final class FilterLoadTask implements Runnable {
    private final NewThemeTabActivity activity;
    private final boolean reload;

    public FilterLoadTask(NewThemeTabActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void run() {
        File file = new File(ThemeProvider.configDir(), "Tab_cfg_cn.txt");
        if (reload || !file.isFile()) {
            fetch(file);
        }
        JSONObject config;
        try {
            config = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return;
        }
        ArrayList style = read(config, "style");
        ArrayList shape = read(config, "shape");
        ArrayList color = read(config, "color");
        ArrayList life = read(config, "life");
        activity.runOnUiThread(() -> {
            if (reload || activity.styleTags.isEmpty()) {
                replace(activity.styleTags, style);
                replace(activity.shapeTags, shape);
                replace(activity.colorTags, color);
                replace(activity.lifeTags, life);
            }
        });
    }

    /**
     * Downloads the tab config (a zip holding Tab_cfg_*.txt) from the URL the store keeps
     * ("tab_cfg_url"), else from the store's config address, into file; a failed fetch keeps the old file.
     */
    private void fetch(File file) {
        String url = activity.getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS)
                .getString("tab_cfg_url", ThemeConfigService.getConfigUrls(activity)[2]);
        try (ZipInputStream zip = new ZipInputStream(new URL(url).openStream())) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory() && new File(entry.getName()).getName().equals(file.getName())) {
                    file.getParentFile().mkdirs();
                    File part = new File(file.getParentFile(), file.getName() + ".part");
                    try (FileOutputStream out = new FileOutputStream(part)) {
                        ThemeConfigService.copyStream(zip, out);
                    }
                    Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (Exception e) {
            Log.e("FilterLoadTask", "tab config not loaded", e);
        }
    }

    private static ArrayList read(JSONObject config, String key) {
        ArrayList tags = new ArrayList();
        JSONArray array = config.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            tags.add(array.optString(i));
        }
        return tags;
    }

    private static void replace(ArrayList target, ArrayList tags) {
        target.clear();
        target.addAll(tags);
    }
}
