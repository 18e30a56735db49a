/*
 * Routes a click on a view to one of two static handlers of LiuDigtalClock, chosen by the action
 * code fixed at construction: 0 goes to handleClick and every other value goes to
 * onSecondaryClick.
 */
package unnamed;

import android.view.View;

import com.weather.widget.LiuDigtalClock;

public final class ClockClickListener implements View.OnClickListener {
    public final int action;
    public final LiuDigtalClock clock;

    public ClockClickListener(LiuDigtalClock clock, int action) {
        this.action = action;
        this.clock = clock;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                LiuDigtalClock.handleClick(clock, v);
                return;
            default:
                LiuDigtalClock.onSecondaryClick(clock, v);
                return;
        }
    }
}
