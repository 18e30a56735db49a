/*
 * Serves as one View.OnClickListener for many screens. Each instance carries an integer action
 * code, fixed at construction, and a target object. onClick switches on the code, casts the target
 * to the type that branch expects, and runs that screen's click response. The responses open
 * bottom sheets or dialog fragments, start activities, send a broadcast, finish a selection screen
 * with a result, or show and hide views on the kid-zone screen. The code and the target must
 * match, because a mismatched pair throws ClassCastException on click. Any code outside 0 to 17
 * falls to the default branch, which treats the target as a ToolbarActivity and goes back.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.customization.picker.dialog.DownloadDialogFragment;
import com.android.wallpaper.picker.CustomizationPickerFragment;
import com.android.wallpaper.picker.SetWallpaperDialogFragment;
import com.android.wallpaper.picker.WallpaperRecommendBottomSheetFragment;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.example.feedback_client.FeedbackFAQActivity;
import com.example.feedback_client.MainActivity;
import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.fragment.ColorEditBottomSheetFragment;
import com.galnerel.edit.studio.fragment.ColorSelectFragment;
import com.galnerel.edit.studio.fragment.IconPackSelectFragment;
import com.galnerel.edit.studio.fragment.LogoDisplayBottomSheetFragment;
import com.galnerel.edit.studio.fragment.ShadowBottomSheetFragment;
import com.welrovan.select.activities.SelectAppsActivity;
import com.midelor.ToolbarActivity;
import com.weather.widget.LiuDigtalClock;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.pie.kidzone.KidZoneActivity;
import launcher.pie.kidzone.KidZoneGuide;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.prime.PrimeActivity;
import launcher.pie.launcher.welcomeguide.LauncherLoadingTermsView;
import launcher.pie.launcher.widget.custom.CalendarClock3dWidgetView;
import launcher.pie.launcher.widget.custom.CustomVideoWidgetView;
import launcher.pie.launcher.widget.custom.Music3dWidgetView;

public final class ClickHandler implements View.OnClickListener
{
    /**
     * Picks the branch that onClick runs, and so fixes which runtime type target must have.
     */
    public final int action;
    /**
     * Cast inside the matching branch; every branch dereferences it, so it must be non-null and of
     * that branch's type.
     */
    public final Object target;

    public ClickHandler(int action, Object target)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v)
    {
        switch (this.action)
        {
            case 0:
            {
                CalendarClock3dWidgetView widget = (CalendarClock3dWidgetView)this.target;
                int i = CalendarClock3dWidgetView.DEFAULT_VALUE;

                try
                {
                    // Starts search with an empty initial query. The catch swallows any Throwable
                    // from looking up the launcher or starting search, so a failure leaves the
                    // click with no effect instead of reaching the view system.
                    Launcher.getLauncher(widget.getContext()).startSearch("", false, null, true);
                }
                catch (Throwable ignored)
                {
                }
                break;
            }
            case 1:
            {
                ColorEditBottomSheetFragment fragment = (ColorEditBottomSheetFragment)this.target;
                FragmentManager fm = fragment.getParentFragmentManager();
                ColorInfo colorInfo = fragment.getColorInfo();
                // The picker starts from the sheet's current ColorInfo and is shown on the parent
                // fragment manager, so it sits beside this sheet rather than nested in it; this
                // callback, which holds the sheet, becomes the picker's onColorChangeListener.
                ColorSelectCallback callback = new ColorSelectCallback(2, fragment);
                ColorSelectFragment selectFragment = new ColorSelectFragment();
                selectFragment.index = 1;
                selectFragment.colorInfo = colorInfo;
                selectFragment.onColorChangeListener = callback;
                selectFragment.show(fm, "ColorSelectFragment");
                break;
            }
            case 2:
                // Delegates to the widget's static helper; whether a video actually starts depends
                // on that helper's idle check.
                CustomVideoWidgetView.playRandomVideoIfIdle((CustomVideoWidgetView)this.target);
                break;
            case 3:
            {
                CustomizationPickerFragment pickerFragment = (CustomizationPickerFragment)this.target;
                // getActivity() is dereferenced directly, so the fragment must be attached when
                // the click arrives.
                FragmentManager supportFragmentManager = pickerFragment.getActivity().getSupportFragmentManager();
                WallpaperRecommendSectionView recommendSectionView = pickerFragment.recommendSectionView;
                WallpaperRecommendBottomSheetFragment fragment = new WallpaperRecommendBottomSheetFragment();
                // The sheet gets the picker's recommend section view before show() so it has it
                // when it is created.
                fragment.sectionView = recommendSectionView;
                fragment.show(supportFragmentManager, "WallpaperRecommendBottomSheetFragment");
                break;
            }
            case 4:
            {
                DownloadDialogFragment fragment = (DownloadDialogFragment)this.target;
                DownloadViewModel viewModel = fragment.viewModel;
                // The LiveData may hold no value yet; null maps to -1 here, so only ordinal 1
                // takes the first branch, and every outcome ends in dismiss().
                DownloadState it = (DownloadState)viewModel.state.getValue();
                int i = -1;
                if (it != null)
                {
                    i = it.ordinal();
                }

                if (i == 1)
                {
                    fragment.dismiss();
                }
                else
                {
                    fragment.dismiss();
                }
                break;
            }
            case 5:
            {
                HomeActivity activity = (HomeActivity)this.target;
                String[] permissions = HomeActivity.PERMISSIONS;
                Intent intent = new Intent("apply_icon_pack");
                // setPackage limits the apply_icon_pack broadcast to receivers inside this app's
                // own package.
                intent.setPackage(activity.getApplication().getPackageName());
                activity.sendBroadcast(intent);
                break;
            }
            case 6:
            {
                PickerState state = (PickerState)this.target;
                // areEqual against Boolean.TRUE treats a null hasIconPack like false, so the icon
                // edit sheet opens only when it is definitely true; the activity must be an
                // AppCompatActivity for the cast below.
                if (Intrinsics.areEqual(state.hasIconPack, Boolean.TRUE))
                {
                    FragmentManager fragmentManager = ((AppCompatActivity)state.activity).getSupportFragmentManager();
                    CustomizationPickerFragment.showIconEditSheet(fragmentManager, 3, state.optionListener);
                }
                break;
            }
            case 7:
            {
                KidZoneActivity activity = (KidZoneActivity)this.target;
                // While locked, the unlock work is deferred to a KidZoneCallback through
                // runWhenReady; otherwise the mask is dismissed at once.
                if (activity.isLocked)
                {
                    activity.runWhenReady(new KidZoneCallback(activity, 0));
                }
                else
                {
                    // A null token removes every pending callback and message on the handler, so
                    // no earlier scheduled work runs after the mask is hidden.
                    activity.handler.removeCallbacksAndMessages(null);
                    KidZoneActivity.isGuideShown = false;
                    // 8 is View.GONE and 0 is View.VISIBLE: content and timer are restored only if
                    // they were gone, then the mask is removed from layout.
                    if (activity.contentView.getVisibility() == 8)
                    {
                        activity.contentView.setVisibility(0);
                        activity.timerView.setVisibility(0);
                    }

                    activity.maskView.setVisibility(8);
                }
                break;
            }
            case 8:
            {
                KidZoneGuide guide = (KidZoneGuide)this.target;
                // Any non-empty passwordText only restyles the password button and leaves; the
                // guide dialog below is shown only while no password text exists.
                if (!guide.passwordText.isEmpty() && !guide.passwordText.equals(""))
                {
                    guide.passwordButton.setBackground(guide.getDrawable(R.drawable.guide_btn_no));
                    break;
                }
                TypedValue typedValue = new TypedValue();
                boolean resolved = guide.getTheme().resolveAttribute(R.attr.materialAlertDialogTheme, typedValue, true);
                MaterialAlertDialogBuilder builder;
                // The explicit LibTheme_MD_Dialog style is used only when the current theme does
                // not resolve materialAlertDialogTheme.
                if (resolved)
                {
                    builder = new MaterialAlertDialogBuilder(guide, 0);
                }
                else
                {
                    builder = new MaterialAlertDialogBuilder(guide, R.style.LibTheme_MD_Dialog);
                }

                builder.setTitleRes(R.string.kidzone_app_pattern_password_guide);
                builder.setButtonResource(R.string.pref_set_default_launcher_title_kid, new DialogClickListener3(1));
                DialogCardBackground background = builder.background;
                // The builder may have no background, so the card corner size is applied only when
                // one exists, and before show().
                if (background != null)
                {
                    background.setCornerSize(guide.getResources().getDimension(R.dimen.theme_card_round_corner));
                }

                builder.show();
                break;
            }
            case 9:
            {
                Launcher launcher = (Launcher)this.target;
                Boolean mNeedRestart = Launcher.mNeedRestart;
                // Opens the PrimeActivity screen with the launcher as its context.
                PrimeActivity.start(launcher);
                break;
            }
            case 10:
            {
                LauncherLoadingTermsView termsView = (LauncherLoadingTermsView)this.target;
                // Delegates to the view's static click handler.
                LauncherLoadingTermsView.handleClick(termsView);
                break;
            }
            case 11:
            {
                LiuDigtalClock clock = (LiuDigtalClock)this.target;
                // Delegates to the clock's static handler, passing the clicked view along with the
                // clock.
                LiuDigtalClock.handleClick(clock, v);
                break;
            }
            case 12:
            {
                LogoDisplayBottomSheetFragment logoFragment = (LogoDisplayBottomSheetFragment)this.target;
                FragmentManager fragmentManager = logoFragment.getParentFragmentManager();
                // Opens the icon-pack picker on the parent fragment manager; the listener holds
                // the logo fragment.
                IconPackListener listener = new IconPackListener(5, logoFragment);
                IconPackSelectFragment fragment = new IconPackSelectFragment();
                fragment.onItemSelectListener = listener;
                fragment.show(fragmentManager, "IconPackSelectFragment");
                break;
            }
            case 13:
            {
                MainActivity activity = (MainActivity)this.target;
                String tag = MainActivity.TAG;
                // Opens the FAQ screen through an explicit intent that names its class.
                activity.startActivity(new Intent((Context)activity, FeedbackFAQActivity.class));
                break;
            }
            case 14:
            {
                Music3dWidgetView widget = (Music3dWidgetView)this.target;
                int flag = Music3dWidgetView.defaultFlag2;
                String action = "android.intent.action.MAIN";
                Intent intent = new Intent(action);
                if (AdFlags.enabled)
                {
                    intent.addCategory("android.intent.category.APP_MUSIC");
                }
                else
                {
                    intent.addCategory("android.intent.category.APP_MUSIC");
                }

                PackageManager pm = widget.getContext().getPackageManager();
                ComponentName resolved = intent.resolveActivity(pm);
                if (resolved != null)
                {
                    intent.setComponent(resolved);
                    widget.getContext().startActivity(intent);
                }
                else
                {
                    Intent viewer = new Intent("android.intent.action.VIEW");
                    Uri uri = Uri.parse("content://media/external/audio/media");
                    viewer.setDataAndType(uri, "audio/*");
                    AdFlags.startViewer(widget.getContext(), viewer);
                }
                break;
            }
            case 15:
            {
                SelectAppsActivity activity = (SelectAppsActivity)this.target;
                // Nothing happens unless the activity reports a selection and the static app list
                // has been loaded.
                if (activity.hasSelection)
                {
                    ArrayList appCacheList = SelectAppsActivity.appList;
                    if (appCacheList != null)
                    {
                        Intent resultIntent = new Intent();
                        ArrayList selected = new ArrayList();
                        Iterator iterator = appCacheList.iterator();
                        // Collects the component names of selected items and skips selected items
                        // whose componentName is null, so the count can be lower than the number
                        // of ticked rows.
                        while (iterator.hasNext())
                        {
                            AppItem item = (AppItem)iterator.next();
                            if (item.selected)
                            {
                                ComponentName componentName = item.componentName;
                                if (componentName != null)
                                {
                                    selected.add(componentName);
                                }
                            }
                        }
                        int size = selected.size();
                        int minCount = activity.minSelectCount;
                        // Example: with minSelectCount 3 and two collected components, a short
                        // toast (duration 0) asks for at least 3 and the screen stays open; with
                        // three or more, the list goes into extra_selected and the activity
                        // finishes with RESULT_OK (-1).
                        if (size < minCount)
                        {
                            Toast.makeText(activity, "Please select at least " + minCount + " apps", 0).show();
                        }
                        else
                        {
                            resultIntent.putExtra("extra_selected", selected);
                            activity.setResult(-1, resultIntent);
                            activity.finish();
                        }
                    }
                }
                break;
            }
            case 16:
            {
                SetWallpaperDialogFragment fragment = (SetWallpaperDialogFragment)this.target;
                // The flag and the wallpaper target 1 are set before dismiss(), so both are
                // already in place while the dismissal runs.
                fragment.dismissedByUser = true;
                fragment.setter.setWallpaperTarget(1);
                fragment.dismiss();
                break;
            }
            case 17:
            {
                ShadowBottomSheetFragment shadowFragment = (ShadowBottomSheetFragment)this.target;
                // Uses the child fragment manager, so the color editor is nested inside this
                // shadow sheet, and it starts from the shadow's current color.
                FragmentManager childFragmentManager = shadowFragment.getChildFragmentManager();
                ColorInfo colorInfo = shadowFragment.getShadow().getColor();
                ColorEditBottomSheetFragment fragment = new ColorEditBottomSheetFragment();
                fragment.colorInfo = colorInfo;
                fragment.show(childFragmentManager, "ColorEditBottomSheetFragment");
                break;
            }
            default:
            {
                // Reached for any action code not listed above; the target must then be a
                // ToolbarActivity.
                ToolbarActivity activity = (ToolbarActivity)this.target;
                int i = ToolbarActivity.DEFAULT_VALUE;
                activity.onBackPressed();
            }
        }
    }
}
