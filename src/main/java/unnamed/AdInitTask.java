package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;

/**
 * Ad library start-up work: kind 0 prepares the ads from the cached config, kind 2 refreshes the cached
 * config (da_cache/da_mix.json) and the app recommendations from the server that the
 * "pref_ad_config_base_url" setting names (with none set, the cached ones stay); kind 5 tells that a
 * video widget download failed.
 */
public final class AdInitTask implements Runnable {
    public final Context context;
    public final int kind;

    public AdInitTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            // A video widget download failed.
            android.widget.Toast.makeText(context, "Download failed", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        if (kind == 2) {
            refresh();
            return;
        }
        AdConfigHolder.load(context);
        if (kind == 0) {
            boolean hasConfig;
            synchronized (AdConfigHolder.lock) {
                hasConfig = !AdConfigHolder.config.isEmpty();
            }
            AdManager.adsAvailable = hasConfig;
            AdManager.loaded = hasConfig;
            AdManager.adsPrepared = true;
        }
    }

    /** Fetches {server}da_mix.json and {server}recommend.json; the recommendations are parsed and saved as parsed. */
    private void refresh() {
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_ad_config_base_url", "");
        String root = CacheConstants.getRootPath(context);
        if (server.isEmpty() || root.isEmpty()) {
            return;
        }
        try {
            AppFlags.writeText(new File(new File(root, "da_cache"), "da_mix.json"),
                    BitmapUtils.requestString(new Bundle(), server + "da_mix.json"));
            context.getSharedPreferences("damixgg_pref", 0).edit().putLong("last_req_times", System.currentTimeMillis()).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            String recommendations = BitmapUtils.requestString(new Bundle(), server + "recommend.json");
            RecommendCache.saveRecommendData(context, RecommendCache.parseRecommendJson(context, recommendations));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
