/*
 * Builds a static lookup from font-weight keywords and numeric strings to integer weights, filled
 * once in the static initializer. "normal" and "bold" map to 400 and 700, "bolder" and "lighter"
 * get 1 and -1, and "100" through "900" map to their own values.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontWeights {
    public static final HashMap fontWeights = new HashMap(13);

    static {
        fontWeights.put("normal", 400);
        fontWeights.put("bold", 700);
        MiscUtils.putTwoEntries(1, fontWeights, "bolder", -1, "lighter");
        MiscUtils.putTwoEntries(100, fontWeights, "100", 200, "200");
        fontWeights.put("300", 300);
        fontWeights.put("400", 400);
        MiscUtils.putTwoEntries(500, fontWeights, "500", 600, "600");
        fontWeights.put("700", 700);
        fontWeights.put("800", 800);
        fontWeights.put("900", 900);
    }
}
