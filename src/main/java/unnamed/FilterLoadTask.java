package unnamed;

import com.welrovan.theme.store.NewThemeTabActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Reads the theme filter's four tag groups from the store's tab config (Tab_cfg_cn.txt in the
 * config folder: arrays "style", "shape", "color", "life") and hands them to the screen on its
 * main thread; with reload false, groups already loaded are kept.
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
