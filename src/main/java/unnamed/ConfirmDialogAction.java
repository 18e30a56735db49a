/*
 * Composable text body chosen by mode: mode 0 renders a confirmation question built around the
 * suite name, and any other mode renders the bare name.
 */
package unnamed;

public final class ConfirmDialogAction implements du1 {
    public final int mode;
    public final String suiteName;

    public ConfirmDialogAction(String suiteName, int mode) {
        this.mode = mode;
        this.suiteName = suiteName;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches share a skip check: when the low two bits of the changed mask equal 2 and
        // composer.x() returns true, composer.L() runs and no text is emitted.
        if (this.mode == 0) {
            Composer2 composer2 = (Composer2) composerArg;
            if ((((Integer) changedArg).intValue() & 3) == 2) {
                al0 composer = (al0) composer2;
                if (composer.x()) {
                    composer.L();
                    return t55.a;
                }
            }
            // For a suite named Daily this renders: Delete suite "Daily"?
            AlertDialogHost.renderText(PathBuilder.concat("Delete suite \"", this.suiteName, "\"?"), null, 0, 0, null, null, 0, 0, 0, false, 0, 0, null, composer2, 0, 0, 131070);
            return t55.a;
        }

        Composer2 composer2 = (Composer2) composerArg;
        if ((((Integer) changedArg).intValue() & 3) == 2) {
            al0 composer = (al0) composer2;
            if (composer.x()) {
                composer.L();
                return t55.a;
            }
        }
        AlertDialogHost.renderText(this.suiteName, null, 0, 0, null, null, 0, 0, 0, false, 0, 0, null, composer2, 0, 0, 131070);
        return t55.a;
    }
}
