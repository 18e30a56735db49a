package unnamed;

/** Group table and modifier helpers of the composer. */
public final class SlotHelpers {
    private SlotHelpers() {
    }

    /** Whether the group at address has a marked descendant (flag 0x4000000). */
    public static boolean containsMark(int address, int[] groups) {
        return (groups[address * 5 + 1] & 0x4000000) != 0;
    }

    /** Modifiers hold no composed parts here, so the modifier is used as it is. */
    public static UiModifier materializeModifier(AppComposer composer, UiModifier modifier) {
        return modifier;
    }
}
