// Stand-in for Crashlytics' settings (Firebase Crashlytics internals, not served; analytics, inert use): SettingsTransform.
package unnamed;

import org.json.JSONObject;

/**
 * Builds crash-report settings from a settings JSON document.
 */
public interface SettingsTransform {
    SettingsData buildFromJson(LegacySpanCheck clock, JSONObject json);
}
