package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.android.wallpaper.picker.CustomizationPickerFragment;
import com.da.config.activity.AppRecommendActivity;
import com.welrovan.theme.store.fragment.ThemeTabFragment;

/**
 * Click handler by kind: 0 opens the recommended app's store page (its track link when it has one) and closes
 * the recommendation; 3 applies the customization picker's choices; 16 (the theme tab's sort button) switches
 * the latest page between newest first and most liked first.
 */
public final class GoToStoreListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GoToStoreListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((CustomizationPickerFragment) target).applyWithWallpaperDialog();
            return;
        }
        if (kind == 16) {
            ((ThemeTabFragment) target).latestView.toggleSort();
            return;
        }
        AppRecommendActivity activity = (AppRecommendActivity) target;
        AppRecommendInfo info = activity.recommendInfo;
        if (info != null) {
            String link = !TextUtils.isEmpty(info.trackLink) ? info.trackLink
                    : "market://details?id=" + info.packageName;
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + info.packageName)));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        }
        activity.finish();
    }
}
