/*
 * The one shared configuration source, reached through INSTANCE; the private constructor blocks
 * others.
 */
package unnamed;

/** The app-wide configuration source. */
public final class ConfigHolder2 implements ConfigSource {
    public static final ConfigHolder2 INSTANCE = new ConfigHolder2();

    private ConfigHolder2() {
    }
}
