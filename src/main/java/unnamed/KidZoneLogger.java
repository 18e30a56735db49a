package unnamed;

/** Analytics hook for kid zone events; no analytics service in this build, so it records nothing. */
public final class KidZoneLogger {
    private KidZoneLogger() {
    }

    public static void report() {
    }
}
