/*
 * Restart body: each invoke calls ViewHelpers.infoCard again with the stored title, subtitle and
 * highlight, on the composer it is given.
 */
package unnamed;

/** Reruns infoCard with the same arguments when its scope recomposes. */
public class InfoCardRestart implements Action2 {
    public final int flags;
    public final String title;
    public final String subtitle;
    public final boolean highlighted;

    public InfoCardRestart(int flags, String title, String subtitle, boolean highlighted) {
        this.flags = flags;
        this.title = title;
        this.subtitle = subtitle;
        this.highlighted = highlighted;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The lowest bit is set on the stored flags for the rerun, and the changed argument is not
        // read.
        ViewHelpers.infoCard(title, subtitle, highlighted, (ComposerHandle) composer, flags | 1);
        return UnitValue.INSTANCE;
    }
}
