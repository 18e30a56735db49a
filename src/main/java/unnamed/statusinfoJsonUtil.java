package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the feedback replies the feedback service broadcasts: a JSON array of objects with the
 * reply text ("name") and its time in milliseconds ("time").
 */
public final class statusinfoJsonUtil {
    private statusinfoJsonUtil() {
    }

    /** The replies in the text's order; empty when it is not such an array. */
    public static ArrayList<StatusInfo> parse(String json) {
        ArrayList<StatusInfo> replies = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                StatusInfo info = new StatusInfo();
                info.name = item.optString("name");
                info.timestamp = item.optLong("time");
                replies.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return replies;
    }
}
