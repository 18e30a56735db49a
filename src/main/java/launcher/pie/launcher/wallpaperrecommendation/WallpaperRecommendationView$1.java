/*
 * Listener that runs when the confirm ripple of a WallpaperRecommendationView finishes. It reads
 * the view's private state through that class's static accessors and carries out the chosen
 * option. Nothing happens once the launcher behind the weak reference is gone.
 */
package launcher.pie.launcher.wallpaperrecommendation;

import android.text.TextUtils;
import android.view.View;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.color.hao;
import launcher.pie.launcher.util.OsUtil;
import launcher.pie.launcher.views.RippleView$OnRippleCompleteListener;

final class WallpaperRecommendationView$1 implements RippleView$OnRippleCompleteListener {
    final WallpaperRecommendationView this$0;

    public WallpaperRecommendationView$1(WallpaperRecommendationView view) {
        super();
        this.this$0 = view;
    }

    @Override
    public final void onComplete() {
        WallpaperRecommendationView view = this.this$0;
        Launcher launcher = (Launcher)WallpaperRecommendationView.getLauncherRef(view).get();
        if (launcher != null) {
            // In the 3D build the hidden brother view is shown again and the favourite shortcut is
            // bound before either choice is handled.
            if (Utilities.IS_3D_LAUNCHER) {
                WallpaperRecommendationView.getBrother(view).setVisibility(View.VISIBLE);
                OsUtil.bindFavoriteShortcut(launcher, null);
            }
            if (TextUtils.equals(WallpaperRecommendationView.getCheckedWhich(view), "recommend")) {
                if (Utilities.IS_3D_LAUNCHER) {
                    hao.saveWallpaper3d(WallpaperRecommendationView.getAppContext(view));
                    view.makeViewInvisible(false);
                    return;
                }
                WallpaperRecommendationView.applyRecommendWallpaper(view);
                return;
            }
            // For the current wallpaper the 3D preview is cleared and the view is hidden; the
            // popup flag passed is true only outside the 3D build. Any other selection value falls
            // through and does nothing.
            if (TextUtils.equals(WallpaperRecommendationView.getCheckedWhich(view), "now")) {
                if (Utilities.IS_3D_LAUNCHER) {
                    hao.clearPreviewWallpaper3d(WallpaperRecommendationView.getAppContext(view));
                }
                view.makeViewInvisible(Boolean.valueOf((!Utilities.IS_3D_LAUNCHER)));
            }
        }
    }
}
