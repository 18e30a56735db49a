// Stand-in for AndroidX Fragment's SpecialEffectsController.Operation (obfuscated `g0`): one fragment's pending
// state change (`a` its final state, `c` the fragment); it completes once each of its effects has completed.
package androidx.fragment.app;

import java.util.ArrayList;

public class g0 {
    public final int a;
    public final Fragment c;
    private final ArrayList<h> effects = new ArrayList<>();
    private final ArrayList<Runnable> completionListeners = new ArrayList<>();
    private boolean complete;

    public g0(int finalState, Fragment fragment) {
        this.a = finalState;
        this.c = fragment;
    }

    /** One effect on this operation has completed; the last one completes the operation. */
    public void c(h effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            complete();
        }
    }

    public void complete() {
        if (complete) {
            return;
        }
        complete = true;
        for (Runnable listener : completionListeners) {
            listener.run();
        }
    }

    public boolean isComplete() {
        return complete;
    }
}
