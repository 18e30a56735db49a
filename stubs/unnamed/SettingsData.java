// Stand-in for Crashlytics' settings (Firebase Crashlytics internals, not served; analytics, inert use): SettingsData.
package unnamed;

/**
 * Crash-report settings: expiry time, session limits, feature toggles and the on-demand upload
 * rate and back-off.
 */
public final class SettingsData {
    public final long expiresAtMillis;
    public final Object sessionData;
    public final FeatureToggles featureToggles;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public SettingsData(long expiresAtMillis, Object sessionData, FeatureToggles featureToggles,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureToggles = featureToggles;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
