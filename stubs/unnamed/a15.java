// Stand-in for Jetpack Compose's toggleable modifier node (obfuscated): its value (H) and the change callback (I).
// SwitchLambda kind 10 toggles it: it hands the opposite of H to I.
package unnamed;

import kotlin.jvm.functions.Function1;

public class a15 {
    public boolean H;
    public Function1 I;
}
