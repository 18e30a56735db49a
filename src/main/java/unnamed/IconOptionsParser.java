/*
 * Turns JSON text into lists of icon back or icon decoration options. Each list parser first tries
 * to read a JSON array and parses each object element with the matching single-object parser. If
 * the array cannot be read, it reads the whole text as one object instead. The single-object
 * parsers read fixed keys with defaults and embed a Gson-decoded IconMarkBean. An option without a
 * name yields null, and the list parsers then leave it out.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IconOptionsParser {
    public final Context context;
    public ArrayList options;
    public final IconPackSource store;

    /**
     * Both variants build the same state; the value of variant changes nothing.
     */
    public IconOptionsParser(Context context, int variant) {
        switch (variant) {
            case 1:
                this.options = new ArrayList();
                this.store = new IconPackSource(context);
                this.context = context;
                return;
            default:
                this.options = new ArrayList();
                this.store = new IconPackSource(context);
                this.context = context;
                return;
        }
    }

    /** Parses a JSON array of icon backs, or a single JSON object if the input is not an array. */
    public static ArrayList parseIconBackOptions(String json) {
        ArrayList list = new ArrayList();
        try {
            // For example, the text {"dec_name":"a"} is not an array, so it throws here and goes
            // down the single-object path, giving a list of one option.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Elements that are not JSON objects are skipped, as are objects that parse to
                // null or whose resource does not parse.
                JSONObject item = jsonArray.optJSONObject(i);
                if (item != null) {
                    IconBackOption option;
                    try {
                        option = parseIconBackOption(item);
                    } catch (RuntimeException malformed) {
                        continue;
                    }
                    if (option != null) {
                        list.add(option);
                    }
                }
            }
        } catch (JSONException e) {
            // Only a JSONException is caught on this path. A RuntimeException from Gson while
            // parsing the single object reaches the caller.
            try {
                IconBackOption singleOption = parseIconBackOption(new JSONObject(json));
                if (singleOption != null) {
                    list.add(singleOption);
                }
            } catch (JSONException ignored) {
            }
        }
        // Text that is neither an array nor an object gives an empty list. So does an array such
        // as [1,2], which has no object elements.
        return list;
    }

    /** Parses a JSON array of icon decorations, or a single JSON object if the input is not an array. */
    public static ArrayList parseIconDecOptions(String json) {
        ArrayList list = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                if (item != null) {
                    IconDecOption option;
                    try {
                        option = parseIconDecOption(item);
                    } catch (RuntimeException malformed) {
                        continue;
                    }
                    if (option != null) {
                        list.add(option);
                    }
                }
            }
        } catch (Exception e) {
            try {
                IconDecOption singleOption = parseIconDecOption(new JSONObject(json));
                if (singleOption != null) {
                    list.add(singleOption);
                }
            } catch (Exception ignored) {
            }
        }
        return list;
    }

    public static IconBackOption parseIconBackOption(JSONObject jsonObject) {
        String name = jsonObject.optString("iconback_name");
        // optDouble gives NaN for a missing or non-numeric key, so the scale and both offsets may
        // be NaN.
        float scale = (float) jsonObject.optDouble("iconback_scale");
        float offsetX = (float) jsonObject.optDouble("iconback_offsetX");
        float offsetY = (float) jsonObject.optDouble("iconback_offsetY");
        // Unlike the other numbers, the mask scale defaults to 1.0 when the key is missing.
        float maskScale = (float) jsonObject.optDouble("iconback_by_mask_scale", 1.0);
        int index = jsonObject.optInt("iconback_index", -1);
        String res = jsonObject.optString("icon_back_res");
        // The name is checked only after every field is read. A missing or empty name gives null,
        // and the list parsers skip that entry.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        IconBackOption iconBackOption = new IconBackOption(name, new Gson().fromJson(res, IconMarkBean.class));
        iconBackOption.scale = scale;
        iconBackOption.offsetX = offsetX;
        iconBackOption.offsetY = offsetY;
        iconBackOption.maskScale = maskScale;
        iconBackOption.index = index;
        return iconBackOption;
    }

    public static IconDecOption parseIconDecOption(JSONObject jsonObject) {
        String name = jsonObject.optString("dec_name");
        // A missing numeric key gives NaN, and a missing index gives -1.
        float scale = (float) jsonObject.optDouble("dec_scale");
        float offsetX = (float) jsonObject.optDouble("dec_offsetX");
        float offsetY = (float) jsonObject.optDouble("dec_offsetY");
        int index = jsonObject.optInt("icon_dec_index", -1);
        String res = jsonObject.optString("icon_dec_res");
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        IconDecOption iconDecOption = new IconDecOption(name, new Gson().fromJson(res, IconMarkBean.class));
        iconDecOption.decScale = scale;
        iconDecOption.offsetX = offsetX;
        iconDecOption.offsetY = offsetY;
        iconDecOption.index = index;
        return iconDecOption;
    }
}
