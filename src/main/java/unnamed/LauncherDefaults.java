/*
 * Exposes ConfigValue.DEFAULT through one static constant, defaultValue.
 */
package unnamed;

public abstract class LauncherDefaults {

    public static final ConfigValue defaultValue = ConfigValue.DEFAULT;
}
