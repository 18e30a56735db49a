// Stand-in for AndroidX Fragment's transition effect of DefaultSpecialEffectsController (obfuscated `h`):
// the operations `c` it completes once its transitions end.
package androidx.fragment.app;

import java.util.ArrayList;

public class h {
    public final ArrayList c = new ArrayList();
}
