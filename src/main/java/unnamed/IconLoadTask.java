/*
 * Keeps one shared instance, created from the first context passed to getInstance, and turns a
 * list of decoration options into a JSON array saved through OptionWriter's write under one key.
 * Each option becomes one object with its name, scale, offsets and index, plus its mark as a Gson
 * string when it has one. A JSON error goes to the callback, and nothing is written.
 */
package unnamed;

import android.content.Context;

import com.android.customization.model.decorator.IconDecOption;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The icon decorations manager: loads the launcher's decorations (on EXECUTOR, through parser) and
 * applies the chosen ones as JSON (the form IconOptionsParser reads) under "icon_decorator_name".
 */
public final class IconLoadTask extends OptionWriter {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static IconLoadTask instance;

    public final IconOptionsParser parser;
    public boolean active;

    private IconLoadTask(Context context) {
        super(context);
        this.parser = new IconOptionsParser(this.context, 0);
    }

    public static synchronized IconLoadTask getInstance(Context context) {
        // Synchronized so concurrent first calls build only one instance; contexts passed on later
        // calls are ignored.
        if (instance == null) {
            instance = new IconLoadTask(context);
        }
        return instance;
    }

    public void apply(List options, ErrorCallback callback) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : options) {
                IconDecOption option = (IconDecOption) item;
                JSONObject json = new JSONObject();
                json.put("dec_name", option.name);
                json.put("dec_scale", option.decScale);
                json.put("dec_offsetX", option.offsetX);
                json.put("dec_offsetY", option.offsetY);
                json.put("icon_dec_index", option.index);
                if (option.mark != null) {
                    // The mark is stored as a nested JSON string, not an object, so a reader must
                    // parse it a second time.
                    json.put("icon_dec_res", new Gson().toJson(option.mark));
                }
                array.put(json);
            }
        } catch (JSONException e) {
            if (callback != null) {
                callback.onError(e);
            }
            return;
        }
        write("icon_decorator_name", array.toString(), callback);
    }
}
