/*
 * Turns the chosen icon back options into a JSON array and passes its text to the inherited write
 * method. One instance is shared and created on first request.
 */
package unnamed;

import android.content.Context;

import com.android.customization.model.iconback.IconBackOption;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the chosen icon backs: writes them as JSON (the form IconOptionsParser reads) under
 * "icon_back_name" on the launcher's customization provider.
 */
public final class IconStyleManager extends OptionWriter {
    /**
     * Created lazily by getInstance, so the context given to any later call is ignored.
     */
    private static IconStyleManager instance;

    private IconStyleManager(Context context) {
        super(context);
    }

    public static synchronized IconStyleManager getInstance(Context context) {
        if (instance == null) {
            instance = new IconStyleManager(context);
        }
        return instance;
    }

    /**
     * Every element must be an IconBackOption, or the cast throws. An empty list writes "[]".
     */
    public void apply(List options, ErrorCallback callback) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : options) {
                IconBackOption option = (IconBackOption) item;
                JSONObject json = new JSONObject();
                json.put("iconback_name", option.backTitle);
                json.put("iconback_scale", option.scale);
                json.put("iconback_offsetX", option.offsetX);
                json.put("iconback_offsetY", option.offsetY);
                json.put("iconback_by_mask_scale", option.maskScale);
                json.put("iconback_index", option.index);
                if (option.mark != null) {
                    // The mark goes in as a Gson-made JSON string nested inside the object, so a
                    // reader has to parse it a second time. It is left out when null.
                    json.put("icon_back_res", new Gson().toJson(option.mark));
                }
                array.put(json);
            }
        } catch (JSONException e) {
            // If a JSONException occurs, nothing is written and the callback, if there is one,
            // gets the error.
            if (callback != null) {
                callback.onError(e);
            }
            return;
        }
        // Reached only after every option has been serialized.
        write("icon_back_name", array.toString(), callback);
    }
}
