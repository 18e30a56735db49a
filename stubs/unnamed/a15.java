// Stand-in for Jetpack Compose's toggleable modifier node (obfuscated): its value (H) and the change callback (I).
// The project's ToggleSetting plays this part once it is built (SwitchLambda kind 10 then casts to it).
package unnamed;

import kotlin.jvm.functions.Function1;

public class a15 {
    public boolean H;
    public Function1 I;
}
