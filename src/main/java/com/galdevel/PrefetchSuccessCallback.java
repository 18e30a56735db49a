/*
 * Looks up the cached large media file for the current offer's package and, only if it exists,
 * shows it as an image in the media view, posting the view change to the UI thread.
 */
package com.galdevel;

import android.content.Context;

import java.io.File;

/**
 * The offer's media was fetched after DaxRecommendActivity opened: it is shown now.
 */
final class PrefetchSuccessCallback implements Runnable {
    private final DaxRecommendActivity activity;
    private final Context context;

    PrefetchSuccessCallback(DaxRecommendActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        File file = DaxWorker.getBigResourceFile(context, activity.adItem.packageName);
        if (file != null && file.exists()) {
            activity.runOnUiThread(() -> activity.mediaView.showImage("", file));
        }
    }
}
