package unnamed;

/** Version and log level of the ad library. */
public final class AdVersionInfo {
    public static int version = 1;
    public static int logLevel;
}
