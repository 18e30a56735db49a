/*
 * CountDownTimer built with zero total time and a zero interval; both of its callbacks read
 * RippleBGLayout.defaultTimerValue.
 */
package launcher.pie.launcher.widget.custom;

import android.os.CountDownTimer;

class RippleBGLayoutTimer extends CountDownTimer {

    @Override
    public final void onFinish() {
        int timerValue = RippleBGLayout.defaultTimerValue;
        throw null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int timerValue = RippleBGLayout.defaultTimerValue;
        throw null;
    }

    protected RippleBGLayoutTimer() {
        super(0L, 0L);
    }
}
