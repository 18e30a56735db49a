package unnamed;

/** Where a wallpaper fragment takes its configuration from. */
public interface ConfigSource {
}
