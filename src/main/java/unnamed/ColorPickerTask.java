/*
 * Runs in one of two stages chosen by kind. Kind 0 reposts a copy of itself as kind 1 after 100
 * ms, on a new Handler bound to the calling thread's looper. Any other kind passes picker.o and a
 * ColorApplyTask built from the same picker and value refs to picker.g.
 */
package unnamed;

import android.os.Handler;

public final class ColorPickerTask implements Runnable {
    public final int kind;
    public final com.android.customization.model.color.d picker;
    public final ValueRef first;
    public final ValueRef second;

    public ColorPickerTask(com.android.customization.model.color.d picker, ValueRef first, ValueRef second, int kind) {
        this.kind = kind;
        this.picker = picker;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ValueRef second = this.second;
        ValueRef first = this.first;
        com.android.customization.model.color.d picker = this.picker;
        switch (kind) {
            case 0:
                new Handler().postDelayed(new ColorPickerTask(picker, first, second, 1), 100L);
                return;
            default:
                picker.g(picker.o, new ColorApplyTask(picker, first, second, 0));
                return;
        }
    }
}
