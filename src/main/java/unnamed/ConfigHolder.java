package unnamed;

import android.content.Context;

import com.galnerel.edit.studio.bean.IconConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;

public abstract class ConfigHolder {
    /**
     * One static codec shared by every user of this class.
     */
    public static final LazyProperty codec = new LazyProperty(new ColorsLazyInit(7));

    /** The icon config last loaded by DispatchRunnable7 kind 2 (an IconConfig). */
    public static Object current;

    /** Reads the default icon config (assets/config.json); a read failure is thrown. */
    public static ResultHolder load(Context context) throws IOException {
        try (InputStream stream = context.getAssets().open("config.json")) {
            String json = new String(ByteStreamsKt.readBytes(stream), StandardCharsets.UTF_8);
            return new ResultHolder(new Gson().fromJson(json, IconConfig.class));
        }
    }
}
