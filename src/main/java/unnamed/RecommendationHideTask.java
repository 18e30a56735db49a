package unnamed;

import android.view.View;

import launcher.pie.launcher.wallpaperrecommendation.WallpaperRecommendationView;

/**
 * Posted by WallpaperRecommendationView.makeViewInvisible: hides the recommendation view once the
 * current event is done. ifNeedShowPopup names no popup, so none is shown.
 */
public final class RecommendationHideTask implements Runnable {
    private final WallpaperRecommendationView view;

    public RecommendationHideTask(WallpaperRecommendationView view, Boolean ifNeedShowPopup) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
