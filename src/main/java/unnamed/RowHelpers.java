package unnamed;

/** Row child modifiers. */
public final class RowHelpers {
    private RowHelpers() {
    }

    /** Shares the row's remaining width equally with the other weighted children (weight 1). */
    public static UiModifier weightModifier() {
        return new androidx.compose.foundation.layout.LayoutWeightElement(1f, true);
    }
}
