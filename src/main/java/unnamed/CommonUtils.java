package unnamed;

import android.content.Context;

import com.galnerel.edit.studio.bean.IconConfig;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.UninitializedPropertyAccessException;

/** Shared helpers of the icon studio screens. */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** A late-set property was read before it was set. */
    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    /** Null-safe equality. */
    public static boolean isEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** A config saved in the named icon pack's folder under fileName; null when it is missing or unreadable. */
    public static IconConfig loadIconConfig(Context context, String configName, String fileName) {
        File file = new File(ConfigUtils.getConfigDir(context) + "/" + configName + "/" + fileName);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), IconConfig.class);
        } catch (Exception e) {
            return null;
        }
    }
}
