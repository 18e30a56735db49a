package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

/**
 * Fetches the store's theme config (a zip holding Themes_cfg_*.txt, from the theme config URL) in the
 * theme view model's scope. A config newer than the last saved version (or the first one) is kept in the
 * config folder under ThemeConfigService.configName, where the theme pages read it, its version is saved and
 * the view model tells the pages (configSaved).
 */
public final class ThemeConfigTask implements TwoArgFunction {
    public final ThemeViewModel viewModel;
    public final Context context;
    public final int version;
    public final Continuation2 continuation;

    public ThemeConfigTask(ThemeViewModel viewModel, Context context, int version, Continuation2 continuation, int kind) {
        this.viewModel = viewModel;
        this.context = context;
        this.version = version;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        String config = null;
        try (InputStream in = new URL(ThemeConfigService.getConfigUrls(context)[0]).openStream();
             ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory() && new File(entry.getName()).getName().startsWith("Themes_cfg_")) {
                    ByteArrayOutputStream text = new ByteArrayOutputStream();
                    ThemeConfigService.copyStream(zip, text);
                    config = text.toString(StandardCharsets.UTF_8.name());
                }
            }
            File file = new File(ThemeProvider.configDir(), ThemeConfigService.configName);
            if (config != null) {
                int newVersion = new JSONObject(config).optInt("config_version", 0);
                if (newVersion > version || !file.isFile()) {
                    file.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(config.getBytes(StandardCharsets.UTF_8));
                    }
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("extra_theme_version", newVersion).commit();
                    viewModel.configSaved.postValue(newVersion);
                }
            }
        } catch (Exception e) {
            Log.e("ThemeConfigTask", "theme config not loaded", e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
