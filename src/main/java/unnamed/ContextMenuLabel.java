/*
 * Resolves the platform label for a text context-menu item inside a replace group of the given
 * composer. Index 1 gives cut, 2 gives copy, 3 gives paste and 4 gives selectAll; any other index
 * throws.
 */
package unnamed;

public final class ContextMenuLabel extends LambdaBase implements Function2 {
    public final int labelIndex;

    public ContextMenuLabel(int value) {
        super(2);
        this.labelIndex = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Number) obj2).intValue();
        // This startReplaceGroup must be matched by the endGroup call below before the label is
        // returned, or the composer's group structure is left unbalanced.
        composer.startReplaceGroup(-1451087197);
        int s;
        switch (this.labelIndex) {
            case 1:
                s = android.R.string.cut;
                break;
            case 2:
                s = android.R.string.copy;
                break;
            default:
                switch (this.labelIndex) {
                    case 3:
                        s = android.R.string.paste;
                        break;
                    case 4:
                        s = android.R.string.selectAll;
                        break;
                    default:
                        throw null;
                }
        }
        String s2 = DefaultRegistry.getStringResource(s, composer);
        composer.endGroup(false);
        return s2;
    }
}
