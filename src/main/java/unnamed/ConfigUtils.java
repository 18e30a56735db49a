package unnamed;

import android.content.Context;

import com.galnerel.edit.studio.bean.IconConfig;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Where the icon studio keeps its saved configs, and reading one back. */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    /** The folder of the saved configs: icon_studio/configs in the app's external files. */
    public static String getConfigDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        return (externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + "/icon_studio/configs";
    }

    /** The config saved under name (its configs.json). */
    public static IconConfig loadConfig(Context context, String name) throws IOException {
        File file = new File(getConfigDir(context) + "/" + name + "/configs.json");
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Gson().fromJson(json, IconConfig.class);
    }
}
