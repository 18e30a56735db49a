// Stand-in for Crashlytics' settings (Firebase Crashlytics internals, not served; analytics, inert use): FeatureToggles.
package unnamed;

/**
 * Which crash data is collected: reports, ANRs, build ids.
 */
public final class FeatureToggles {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public FeatureToggles(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
