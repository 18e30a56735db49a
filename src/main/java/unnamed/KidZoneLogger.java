package unnamed;

/** Analytics hook for kid zone events; there is no analytics service, so it records nothing. */
public final class KidZoneLogger {
    private KidZoneLogger() {
    }

    public static void report() {
    }
}
