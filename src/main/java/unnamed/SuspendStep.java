/*
 * Reacts to each value passed to b, with stepId selecting one of six actions on target. Each path
 * returns t55.a when done. Paths 2 and 3 wait on a suspending call and pass COROUTINE_SUSPENDED
 * back unchanged, so the caller can resume later.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SuspendStep implements jn1 {
    public final int stepId;
    public final Object target;

    public SuspendStep(int stepId, Object target) {
        this.stepId = stepId;
        this.target = target;
    }

    @Override
    public final Object b(Object value, br0 continuation) {
        int stepId = this.stepId;
        it0 suspended = it0.COROUTINE_SUSPENDED;
        Object unit = t55.a;
        Object target = this.target;
        switch (stepId) {
            case 0:
                t55 signal = (t55) value;
                za2 inputHost = (za2) target;
                // ch.a.a is called with the input method manager and the focus view only on API 34
                // and above; older versions do nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    InputMethodManager inputMethodManager = inputHost.n();
                    View focusView = (View) inputHost.b;
                    ch.a.a(inputMethodManager, focusView);
                }
                return unit;
            case 1:
                qc2 event = (qc2) value;
                gl4 activeList = (gl4) target;
                // Keeps a list of active events: k12, lo1 and rp3 are added, while l12, mo1, sp3
                // and qp3 remove the object held in their a field. Any other event type leaves the
                // list unchanged.
                if (event instanceof k12) {
                    activeList.add(event);
                } else if (event instanceof l12) {
                    activeList.remove(((l12) event).a);
                } else if (event instanceof lo1) {
                    activeList.add(event);
                } else if (event instanceof mo1) {
                    activeList.remove(((mo1) event).a);
                } else if (event instanceof rp3) {
                    activeList.add(event);
                } else if (event instanceof sp3) {
                    activeList.remove(((sp3) event).a);
                } else if (event instanceof qp3) {
                    activeList.remove(((qp3) event).a);
                }
                return unit;
            case 2:
                t55 trigger = (t55) value;
                dz0 receiver = (dz0) target;
                // Nothing is done when receiver.h.y() is an xj1.
                if (!(receiver.h.y() instanceof xj1)) {
                    Object result = dz0.e(receiver, true, continuation);
                    if (result == suspended) {
                        return result;
                    }
                }
                return unit;
            case 3:
                cd4 state = (cd4) value;
                ah4 handler = (ah4) target;
                state.getClass();
                // The state is stored first. A set j flag is cleared before handler.c() runs, so c
                // runs once per setting of j.
                handler.h = state;
                if (handler.j) {
                    handler.j = false;
                    handler.c();
                }
                Object outcome = ah4.a(handler, state.a.a, xg4.GENERAL, continuation);
                return outcome == suspended ? outcome : unit;
            case 4:
                ((yq3) target).setValue(value);
                return unit;
            default:
                // Any other stepId expects a Number and passes its float value to target.a.h.
                float floatValue = ((Number) value).floatValue();
                ((b53) target).a.h(floatValue);
                return unit;
        }
    }
}
