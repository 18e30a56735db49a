/*
 * Broadcast receiver that drives the widget from outside. The click-change action replays a click
 * with a null view. The network-failure action clears the widget's animating flag, so the
 * repeating spin winds down at its next repeat.
 */
package launcher.pie.launcher.wallpaperchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

final class ChangeWallpaperReceiver extends BroadcastReceiver
{
	final WallpaperChangeWidget owner;

	public ChangeWallpaperReceiver(WallpaperChangeWidget wallpaperChangeWidget) {
		owner = wallpaperChangeWidget;
	}

    @Override
    public final void onReceive(Context context, Intent paramIntent)
    {
      String action = paramIntent.getAction();
      if (TextUtils.equals(action, "action_handle_click_change_wallpaper"))
        owner.onClick(null);
      else if (TextUtils.equals(action, "pie.launcher.pie.CHANGE_WALLPAPER_FAILED_NETWORK"))
      {
          WallpaperChangeWidget.resetAnimating(owner);
      }
    }
}
