/*
 * Lookup table from Variant ordinal to switch case number, built at class load: ordinal 2 maps to
 * 1, ordinal 1 maps to 2, and every other ordinal maps to 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$Variant;

    static {
        int[] values = new int[Variant.values().length];
        try {
            values[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$Variant = values;
    }
}
