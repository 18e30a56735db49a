package unnamed;

import org.json.JSONObject;

/**
 * A factory serving several roles by kind. Kind 23 is the crash settings transform for settings
 * versions it does not know: the JSON is not read and the default settings are given.
 */
public final class MultiRoleFactory implements SettingsTransform {
    public final int kind;

    public MultiRoleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public SettingsData buildFromJson(LegacySpanCheck clock, JSONObject json) {
        return AutotestExportHelper.createDefaultSettings(clock);
    }
}
