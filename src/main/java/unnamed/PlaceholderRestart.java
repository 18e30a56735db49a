/*
 * When its scope recomposes, reruns ViewHelpers.skipOnlyContent for the stored spec with the saved
 * flags plus bit 1, and returns the unit value.
 */
package unnamed;

/** Reruns skipOnlyContent for its spec when its scope recomposes. */
public class PlaceholderRestart implements Action2 {
    public final ContentSpec spec;
    public final int flags;

    public PlaceholderRestart(ContentSpec spec, int flags) {
        this.spec = spec;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ViewHelpers.skipOnlyContent(spec, (ComposerHandle) composer, flags | 1);
        return UnitValue.INSTANCE;
    }
}
