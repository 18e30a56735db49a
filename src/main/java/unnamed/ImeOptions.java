/*
 * An immutable set of keyboard options for text input. equals and hashCode treat it as a value
 * over all six fields, and toString turns the int codes into names. Default is not single-line,
 * has autocorrect on, capitalization 0, and both keyboard type and IME action set to 1.
 */
package unnamed;

public final class ImeOptions {
    public static final ImeOptions Default;
    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;
    public final LocaleCollection hintLocales;

    static {
        Default = new ImeOptions(false, 0, true, 1, 1, LocaleCollection.DEFAULT);
    }

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, LocaleCollection hintLocales) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.hintLocales = hintLocales;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // All six fields must match. hintLocales is compared with Intrinsics.areEqual and the
        // other fields with ==.
        return other instanceof ImeOptions ? this.singleLine == ((ImeOptions)other).singleLine && this.capitalization == ((ImeOptions)other).capitalization && this.autoCorrect == ((ImeOptions)other).autoCorrect && this.keyboardType == ((ImeOptions)other).keyboardType && this.imeAction == ((ImeOptions)other).imeAction && Intrinsics.areEqual(this.hintLocales, ((ImeOptions)other).hintLocales) : false;
    }

    @Override
    public final int hashCode() {
        // Booleans hash to 1231 or 1237, and each field is folded in with a multiplier of 31. The
        // sum is then multiplied by 961 (31 × 31) before the locales hash is added, and int
        // overflow simply wraps around.
        int hash = (((((this.singleLine ? 1231 : 1237) * 31 + this.capitalization) * 31 + (this.autoCorrect ? 1231 : 1237)) * 31 + this.keyboardType) * 31 + this.imeAction) * 961;
        // The hash uses the inner locales collection, while equals compares hintLocales itself.
        return this.hintLocales.locales.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // platformImeOptions is always printed as null, because this class has no such field.
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + ScreenMetrics.capitalizationToString(this.capitalization) + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + CollectionUtils2.keyboardTypeToString(this.keyboardType) + ", imeAction=" + ImeActions.asString(this.imeAction) + ", platformImeOptions=null, hintLocales=" + this.hintLocales + ')';
    }
}
