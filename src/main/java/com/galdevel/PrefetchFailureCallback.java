package com.galdevel;

import android.content.Context;
import android.view.View;

/**
 * The offer's media could not be fetched: DaxRecommendActivity shows the offer without it.
 */
final class PrefetchFailureCallback implements Runnable {
    private final DaxRecommendActivity activity;

    PrefetchFailureCallback(DaxRecommendActivity activity, Context context) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> activity.mediaView.setVisibility(View.GONE));
    }
}
