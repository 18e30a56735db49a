// Stand-in for com.cyratra.android.global_components.configuration.TBLConfigManager (news SDK, not
// served here): config values kept in memory, per placement or global (null placement); there is
// no remote config, so a publisher's config is never fetched.
package com.cyratra.android.global_components.configuration;

import java.util.HashMap;
import java.util.Map;

public class TBLConfigManager {
    private final Map<String, String> values = new HashMap<>();

    private static String key(String placement, String key) {
        return placement == null ? key : placement + "|" + key;
    }

    public void setConfigDataFromRemoteWithPublisher(String publisher) {
    }

    public String getConfigValue(String placement, String key, String defaultValue) {
        String value = values.get(key(placement, key));
        return value != null ? value : defaultValue;
    }

    public boolean getConfigValue(String placement, String key, boolean defaultValue) {
        String value = values.get(key(placement, key));
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public String getConfigValue(String key, String defaultValue) {
        return getConfigValue(null, key, defaultValue);
    }

    public boolean getConfigValue(String key, boolean defaultValue) {
        return getConfigValue(null, key, defaultValue);
    }

    public void set(String placement, String key, String value) {
        values.put(key(placement, key), value);
    }

    public void set(String placement, String key, boolean value) {
        set(placement, key, String.valueOf(value));
    }

    public void set(String key, String value) {
        set(null, key, value);
    }
}
