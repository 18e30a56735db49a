package unnamed;

import android.view.View;

import launcher.pie.kidzone.KidZoneActivity;

/**
 * Kind 0: unlocks the kid zone screen once it is ready: pending timer work stops, the apps and the
 * timer show again and the mask goes.
 */
public final class KidZoneCallback implements Runnable {
    public final KidZoneActivity activity;
    public final int kind;

    public KidZoneCallback(KidZoneActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.isLocked = false;
        activity.handler.removeCallbacksAndMessages(null);
        KidZoneActivity.isGuideShown = false;
        activity.contentView.setVisibility(View.VISIBLE);
        activity.timerView.setVisibility(View.VISIBLE);
        activity.maskView.setVisibility(View.GONE);
    }
}
