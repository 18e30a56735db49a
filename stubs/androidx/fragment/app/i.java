// Stand-in for AndroidX Fragment's SpecialEffectsController (obfuscated `i`): the container's pending
// fragment operations `b`, run by `e()`.
package androidx.fragment.app;

import java.util.ArrayList;

public class i {
    public final ArrayList b = new ArrayList();

    /** Runs the pending operations in order and clears them. */
    public void e() {
        ArrayList pending = new ArrayList(b);
        b.clear();
        for (Object operation : pending) {
            ((Runnable) operation).run();
        }
    }
}
