package unnamed;

import android.view.View;

/** Fires the view's long click once the press has lasted long enough (posted delayed on touch down). */
public final class LongPressChecker {
    public final View view;
    public boolean handled;
    private final DispatchRunnable7 check = new DispatchRunnable7(7, this);

    public LongPressChecker(View view) {
        this.view = view;
    }

    public void onDown() {
        handled = false;
        view.removeCallbacks(check);
        view.postDelayed(check, android.view.ViewConfiguration.getLongPressTimeout());
    }

    public void cancel() {
        view.removeCallbacks(check);
    }
}
