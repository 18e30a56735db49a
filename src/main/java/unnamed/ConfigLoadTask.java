/*
 * Loads the ad config through AdConfigHolder first, then reads the cached recommendation file
 * whole and rebuilds RecommendCache.recommendList from its entries. A missing root path or file
 * leaves the list as it was. A read or JSON failure is printed and also leaves the list unchanged,
 * because the list is cleared only after the file has parsed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the cached ad config (da_cache/da_mix.json) into AdConfigHolder and the cached recommendation
 * data (da_cache/recommend_data.json, as RecommendCache saved it) into RecommendCache.recommendList.
 */
public final class ConfigLoadTask implements Runnable {
    public final Context context;
    public final int kind;

    public ConfigLoadTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdConfigHolder.load(context);
        String root = CacheConstants.getRootPath(context);
        if (TextUtils.isEmpty(root)) {
            return;
        }
        File file = new File(new File(root, "da_cache"), "recommend_data.json");
        if (!file.exists()) {
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so this loops until the buffer is full or
            // the stream ends; only the bytes actually read are decoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // optJSONArray gives null when the key is absent or is not an array.
            JSONArray array = new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8))
                    .optJSONArray("recommend_data");
            if (array == null) {
                return;
            }
            // Clearing and refilling under the list's lock keeps readers that take the same lock
            // from seeing a half-rebuilt list.
            synchronized (RecommendCache.recommendList) {
                RecommendCache.recommendList.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    // Items that are not JSON objects are skipped; missing strings become "" and a
                    // missing interval becomes 0.
                    if (item != null) {
                        RecommendCache.recommendList.add(new AppRecommendInfo(item.optString("appname"),
                                item.optString("icon"), item.optString("pkgname"), item.optString("tracklink"),
                                item.optString("app_description"), item.optString("big_resource"),
                                item.optInt("ad_interval_min", 0)));
                    }
                }
            }
        } catch (IOException | org.json.JSONException e) {
            e.printStackTrace();
        }
    }
}
