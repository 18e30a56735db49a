package unnamed;

import org.json.JSONObject;

/**
 * A check object serving several roles by kind. Kind 20 is the crash settings transform for
 * settings version 3: it reads the cache time, session limits, feature switches and on-demand
 * upload rate from the JSON, each with its default when missing.
 */
public class LegacySpanCheck implements SettingsTransform {
    public final int kind;

    public LegacySpanCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public SettingsData buildFromJson(LegacySpanCheck clock, JSONObject json) {
        // cache_duration is in seconds; the settings expire that long from now
        long expiresAt = System.currentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L;
        JSONObject session = json.optJSONObject("session");
        int maxCustomExceptions = session != null ? session.optInt("max_custom_exception_events", 8) : 8;
        JSONObject features = json.optJSONObject("features");
        FeatureToggles toggles = features != null
                ? new FeatureToggles(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false),
                        features.optBoolean("collect_build_ids", false))
                : new FeatureToggles(true, false, false);
        return new SettingsData(expiresAt, new FixedIntervalTimer(maxCustomExceptions), toggles,
                json.optDouble("on_demand_upload_rate_per_minute", 10.0), json.optDouble("on_demand_backoff_base", 1.2),
                json.optInt("on_demand_backoff_step_duration_seconds", 60));
    }
}
