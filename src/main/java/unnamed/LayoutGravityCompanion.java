package unnamed;

/** The companion object of LayoutGravity; it holds nothing. */
public final class LayoutGravityCompanion {
}
