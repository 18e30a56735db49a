package unnamed;

import com.da.config.activity.AppRecommendActivity;

import java.io.File;

/**
 * A target with a follow-up by kind; kind 29 ends a live wallpaper download (WallpaperAdapter);
 * kind 3 shows the recommendation's freshly downloaded media (image, GIF or
 * video by its extension) once the download task is done.
 */
public final class ClockHolder2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ClockHolder2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 29) {
            // A live wallpaper download ended: its dialog closes and the item's follow-up runs.
            WallpaperAdapter adapter = (WallpaperAdapter) target;
            if (adapter.progressDialog != null && adapter.progressDialog.isShowing()) {
                adapter.progressDialog.dismiss();
            }
            ((Runnable) arg).run();
            return;
        }
        if (kind != 3) {
            return;
        }
        AppRecommendActivity activity = (AppRecommendActivity) target;
        if (activity.isFinishing() || activity.recommendInfo == null) {
            return;
        }
        File file = RecommendCache.findBigResource(activity, activity.recommendInfo.packageName);
        if (file == null || !file.exists()) {
            return;
        }
        String name = file.getName();
        if (name.endsWith(".png")) {
            activity.mediaView.showImage(file);
        } else if (name.endsWith(".gif")) {
            activity.mediaView.setWebView(file);
        } else {
            activity.mediaView.setVideoView(file);
        }
    }
}
