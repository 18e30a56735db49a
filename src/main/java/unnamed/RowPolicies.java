/*
 * Returns the RowPolicy remembered at the composer's current slot. It builds and stores a new one
 * when the slot holds something else, or a policy for another spacing or alignment.
 */
package unnamed;

/** Row measure policies, remembered per arrangement and alignment. */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowPolicy rowPolicy(SpacedArrangement arrangement, VerticalAlignment alignment, AppComposer composer, int flags) {
        Object stored = composer.rememberedValue();
        // Spacing is compared by value, alignment by identity.
        if (!(stored instanceof RowPolicy) || ((RowPolicy) stored).arrangement.spacing != arrangement.spacing
                || ((RowPolicy) stored).alignment != alignment) {
            stored = new RowPolicy(arrangement, alignment);
            composer.updateRememberedValue(stored);
        }
        return (RowPolicy) stored;
    }
}
