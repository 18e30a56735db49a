/*
 * Restart lambda for optionCard: it keeps optionCard's arguments and calls it again with the new
 * composer when the scope recomposes.
 */
package unnamed;

/** Reruns optionCard with the same arguments when its scope recomposes. */
public class OptionCardRestart implements Action2 {
    public final OptionItem item;
    public final boolean selected;
    public final Action0 onClick;
    public final int flags;

    public OptionCardRestart(OptionItem item, boolean selected, Action0 onClick, int flags) {
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 1 is ORed into the saved flags, and the changed argument passed in is not used.
        ViewHelpers.optionCard(item, selected, onClick, (ComposerHandle) composer, flags | 1);
        return UnitValue.INSTANCE;
    }
}
