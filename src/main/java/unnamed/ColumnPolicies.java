/*
 * Returns the ColumnPolicy held in the composer's remembered slot, replacing it when the slot
 * holds something else or a policy built for a different arrangement or alignment.
 */
package unnamed;

/** Column measure policies, remembered per arrangement and alignment. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static ColumnPolicy columnPolicy(SpacedArrangement arrangement, LayoutValue alignment, AppComposer composer, int flags) {
        Object stored = composer.rememberedValue();
        // The comparison is by identity, so equal but distinct arrangement or alignment objects
        // still store a new policy.
        if (!(stored instanceof ColumnPolicy) || ((ColumnPolicy) stored).arrangement != arrangement
                || ((ColumnPolicy) stored).alignment != alignment) {
            stored = new ColumnPolicy(arrangement, alignment);
            composer.updateRememberedValue(stored);
        }
        return (ColumnPolicy) stored;
    }
}
