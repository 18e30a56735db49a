package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.ThemeDownloadActivity;

/**
 * A store theme's tap: a theme offered as a zip opens its download screen (the theme in
 * "theme_data"); any other opens its package's store page.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final Object adapter;
    public final ThemeInfo2 themeInfo;
    public final int position;

    public ThemeClickListener(Object adapter, ThemeInfo2 themeInfo, int position) {
        this.adapter = adapter;
        this.themeInfo = themeInfo;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) view.getContext();
        if (themeInfo.zipAvailable) {
            Intent intent = new Intent(activity, ThemeDownloadActivity.class);
            intent.putExtra("theme_data", themeInfo);
            activity.startActivity(intent);
        } else {
            FeatureFlags2.openStore(activity, themeInfo.packageName);
        }
    }
}
