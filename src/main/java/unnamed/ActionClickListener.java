/*
 * Handles clicks for many screens through one listener: the action id fixed at construction picks
 * a branch, and the target object is cast to the type that branch needs. Each branch does one
 * thing, such as going back, opening the clock, calendar or battery screens, clearing an input,
 * opening colour editors, restarting a download, toggling password masking, resetting a seek bar,
 * asking to become the default launcher, or finishing an activity. No state is kept between
 * clicks. If the id and target don't match, the cast throws ClassCastException. Ids outside 0–19
 * fall to the default branch, which expects a Today3dWidgetView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.customization.picker.dialog.DownloadDialogFragment;
import com.android.wallpaper.picker.CustomizationPickerFragment;
import com.android.wallpaper.widget.BottomActionBar;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.elmetra.ext.ThirdH5GameInterstitialsActivity;
import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.fragment.ColorEditBottomSheetFragment;
import com.galnerel.edit.studio.fragment.ColorSelectFragment;
import com.galnerel.edit.studio.fragment.StrokeBottomSheetFragment;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.welrovan.select.activities.SelectAppsActivity;
import com.weather.widget.LiuDigtalClock;

import java.util.ArrayList;

import launcher.pie.kidzone.KidZoneGuide;
import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;
import launcher.pie.launcher.dialog.SetDefaultLauncherDialog;
import launcher.pie.launcher.iconshape.IconThemeApplyTips;
import launcher.pie.launcher.setting.SettingsActivity;
import launcher.pie.launcher.slidingmenu.views.MemoryStorageCardView;
import launcher.pie.launcher.util.OsUtil;
import launcher.pie.launcher.widget.custom.CalendarClock3dWidgetView;
import launcher.pie.launcher.widget.custom.CircleRingView;
import launcher.pie.launcher.widget.custom.Clock3dWidgetView;
import launcher.pie.launcher.widget.custom.Today3dWidgetView;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids 0–19 have their own cases, and any other value takes the
     * default branch.
     */
    public final int actionId;
    /**
     * Must be an instance of the type that the chosen branch casts to. It is held for the
     * listener's lifetime.
     */
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        // Used as the "no match" value -1. In case 7 a null download state maps to -1, and in case
        // 12 a brand with no special case stays at -1.
        int item = -1;
        // Starts as 1 and is reused as a flag: it becomes the loading value in case 7, the new
        // value of field n in case 13 and the "masked" marker in case 14.
        int i = 1;
        Object obj = this.target;
        switch (actionId) {
            case 0:
                Activity activity = (Activity) obj;
                int barHeight = BottomActionBar.HEIGHT;
                activity.onBackPressed();
                return;
            case 1:
                CalendarClock3dWidgetView.launchCachedClock((CalendarClock3dWidgetView) obj);
                return;
            case 2:
                Context context = (Context) obj;
                int circleRingTag = CircleRingView.DEFAULT_VALUE;
                int storageCardTag = MemoryStorageCardView.ZERO_VALUE;
                // Any exception from the launch, such as no activity handling the action, is
                // caught, so the click then does nothing.
                try {
                    Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which is needed
                    // because the target may be a plain Context rather than an Activity.
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 3:
                InputController inputController = (InputController) obj;
                EditText editText = inputController.inputField;
                // With no input field attached, nothing is cleared and reset is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Reset runs only after the text has been cleared.
                    inputController.reset();
                    return;
                }
                return;
            case 4:
                final View clockView = (Clock3dWidgetView) obj;
                int clockTag = Clock3dWidgetView.DEFAULT_VALUE;
                Intent clockIntent = LiuDigtalClock.getClockIntent(clockView.getContext());
                // When no clock intent is found the click does nothing, and anything thrown during
                // the launch is ignored.
                if (clockIntent != null) {
                    try {
                        CustomAlarmActivity.logPopupLaunch(clockView.getContext(), clockIntent);
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                }
                return;
            case 5:
                ColorEditBottomSheetFragment colorEditBottomSheetFragment = (ColorEditBottomSheetFragment) obj;
                FragmentManager parentFragmentManager = colorEditBottomSheetFragment.getParentFragmentManager();
                // getClass() serves as a null check and throws NullPointerException when no
                // manager is returned.
                parentFragmentManager.getClass();
                ColorInfo colorInfo = colorEditBottomSheetFragment.getColorInfo();
                // The new picker starts at index 0 with this sheet's current colour info, and its
                // change listener is a callback built around this sheet. The picker is shown in
                // the parent manager, so it sits beside this sheet, not inside it.
                ColdStartCallback coldStartCallback = new ColdStartCallback(2, colorEditBottomSheetFragment);
                ColorSelectFragment colorSelectFragment = new ColorSelectFragment();
                colorSelectFragment.index = 0;
                colorSelectFragment.colorInfo = colorInfo;
                colorSelectFragment.onColorChangeListener = coldStartCallback;
                colorSelectFragment.show(parentFragmentManager, "ColorSelectFragment");
                return;
            case 6:
                ((CustomizationPickerFragment) obj).applyWithWallpaperDialog();
                return;
            case 7:
                DownloadDialogFragment downloadDialogFragment = (DownloadDialogFragment) obj;
                DownloadViewModel downloadViewModel = downloadDialogFragment.viewModel;
                // A missing view model ends the click with an exception; `throw null` makes sure
                // control never continues past this point.
                if (downloadViewModel == null) {
                    hd2.o0("viewModel");
                    throw null;
                }
                DownloadState downloadState = (DownloadState) downloadViewModel.downloadState.getValue();
                // The state is mapped through stateIndexMap, and a null state counts as -1. Only a
                // mapped value of 2 restarts the download; any other value, including -1,
                // dismisses the dialog.
                if ((downloadState != null ? DownloadStateMapper.stateIndexMap[downloadState.ordinal()] : item) == 2) {
                    DownloadViewModel downloadViewModel2 = downloadDialogFragment.viewModel;
                    if (downloadViewModel2 == null) {
                        hd2.o0("viewModel");
                        throw null;
                    }
                    downloadViewModel2.state.setValue(DownloadState.DOWNLOADING);
                    ConfigData mutableBoolean = downloadViewModel2.loading;
                    // The loading flag becomes true only when stateIndexMap[0] is 1. For example,
                    // if that entry is 1, i stays 1 and setValue(true) is called; any other entry
                    // sets i to 0, giving false.
                    switch (DownloadStateMappings.stateIndexMap[0]) {
                        case 1:
                            break;
                        default:
                            i = 0;
                            break;
                    }
                    mutableBoolean.setValue(i != 0);
                    return;
                }
                downloadDialogFragment.dismiss();
                return;
            case 8:
                ((AlphaAnimatedView) obj).fade();
                return;
            case 9:
                HomeActivity homeActivity = (HomeActivity) obj;
                String[] reservedNames = HomeActivity.RESERVED_NAMES;
                // MainActivity receives, under the "config" extra, the title of a fresh config
                // built here.
                IconConfig iconConfig = new IconConfig("", null, null, null, null, 30, null);
                Intent configIntent = new Intent(homeActivity, MainActivity.class);
                configIntent.putExtra("config", iconConfig.getTitle());
                homeActivity.startActivity(configIntent);
                return;
            case 10:
                IconDecoratorPresenter iconDecoratorPresenter = (IconDecoratorPresenter) obj;
                // The icon edit sheet opens only when the option list has items.
                if (CollectionUtils2.hasItems(iconDecoratorPresenter.allOptions)) {
                    // The activity must be an AppCompatActivity to supply the support fragment
                    // manager; otherwise the cast throws.
                    CustomizationPickerFragment.showIconEditSheet(((AppCompatActivity) iconDecoratorPresenter.activity).getSupportFragmentManager(), 0, iconDecoratorPresenter.loadCallback);
                    return;
                }
                return;
            case 11:
                IconThemeApplyTips.handleClick((IconThemeApplyTips) obj);
                return;
            case 12:
                KidZoneGuide kidZoneGuide = (KidZoneGuide) obj;
                int guideTag = KidZoneGuide.TAG;
                // When the app is not the default launcher, a dialog explains how to make it so.
                // Otherwise the guide button only gets the guide_btn_no background.
                if (!SettingsActivity.isDefaultLauncher(LauncherApplication.getContext())) {
                    MaterialAlertDialogBuilder dialogBuilder;
                    // The style argument is 0 when the current theme defines
                    // materialAlertDialogTheme, and LibTheme_MD_Dialog otherwise.
                    if (kidZoneGuide.getTheme().resolveAttribute(R.attr.materialAlertDialogTheme, new TypedValue(), true)) {
                        dialogBuilder = new MaterialAlertDialogBuilder(kidZoneGuide, 0);
                    } else {
                        dialogBuilder = new MaterialAlertDialogBuilder(kidZoneGuide, R.style.LibTheme_MD_Dialog);
                    }
                    dialogBuilder.setTitleRes(R.string.pref_set_default_launcher_title);
                    String brand = Build.BRAND;
                    // getClass() throws on a null brand before the string switch runs.
                    brand.getClass();
                    // Matching is exact and case-sensitive. For example, "HONOR" gives 1 and the
                    // Honor message, while "honor" or any other brand keeps -1 and gets the
                    // generic message.
                    switch (brand) {
                        case "Xiaomi":
                            item = 0;
                            break;
                        case "HONOR":
                            item = 1;
                            break;
                        case "Meizu":
                            item = 2;
                            break;
                        default:
                            break;
                    }
                    switch (item) {
                        case 0:
                            dialogBuilder.setMessageRes(R.string.pref_set_default_launcher_dialog_on_xiaomi_kid);
                            break;
                        case 1:
                            dialogBuilder.setMessageRes(R.string.pref_set_default_launcher_dialog_on_honor_msg_kid);
                            break;
                        case 2:
                            dialogBuilder.setMessageRes(R.string.pref_set_default_launcher_dialog_on_meizu_msg_kid);
                            break;
                        default:
                            dialogBuilder.setMessageRes(R.string.pref_set_default_launcher_dialog_on_msg_kid);
                            break;
                    }
                    // The confirming button is wired to SetDefaultClickListener, which is given
                    // the guide and this builder.
                    dialogBuilder.setButtonResource(R.string.pref_set_default_launcher_title_kid, new SetDefaultClickListener(kidZoneGuide, kidZoneGuide, dialogBuilder, 0));
                    DialogAdapter dialogAdapter = new DialogAdapter();
                    ((DialogParams) dialogBuilder.params).adapter = dialogAdapter;
                    DialogCardBackground background = dialogBuilder.background;
                    // The corner size is applied only when the builder has a background.
                    if (background != null) {
                        background.setCornerSize(kidZoneGuide.getResources().getDimension(R.dimen.theme_card_round_corner));
                    }
                    dialogBuilder.show();
                    return;
                }
                kidZoneGuide.button.setBackground(kidZoneGuide.getDrawable(R.drawable.guide_btn_no));
                return;
            case 13:
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) obj;
                materialDatePicker.A.setEnabled(materialDatePicker.k().J());
                materialDatePicker.y.toggle();
                // Field n becomes 0 when it was 1 and 1 for any other value.
                if (materialDatePicker.n == 1) {
                    i = 0;
                }
                materialDatePicker.n = i;
                materialDatePicker.o(materialDatePicker.y);
                materialDatePicker.n();
                return;
            case 14:
                PasswordToggle passwordToggle = (PasswordToggle) obj;
                TextView textView = passwordToggle.editText;
                if (textView != null) {
                    // The cursor position is saved before the transformation method changes and is
                    // restored afterward. A value of -1, meaning no selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggle.editText;
                    int hidden = 0;
                    // hidden is 1 when the text is currently masked. A masked field is then shown
                    // as plain text, and a plain field is masked.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        hidden = i;
                    }
                    TextView textView3 = passwordToggle.editText;
                    if (hidden != 0) {
                        textView3.setTransformationMethod(null);
                    } else {
                        textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    passwordToggle.refresh();
                    return;
                }
                return;
            case 15:
                SeekbarContainerView seekbarContainerView = (SeekbarContainerView) obj;
                String type = seekbarContainerView.type;
                SeekbarContainerBinding seekbarBinding = seekbarContainerView.binding;
                // Each known type resets the bar to its own default, for example "angle" to 180,
                // "opacity" to 255 and "move_x" to 50. An unknown type leaves the progress
                // unchanged, and a null type throws in the switch.
                switch (type) {
                    case "move_x":
                    case "move_y":
                    case "radius":
                    case "position_1":
                    case "position_2":
                        seekbarBinding.seekBar.setProgress(50);
                        break;
                    case "angle":
                        seekbarBinding.seekBar.setProgress(180);
                        break;
                    case "horizon_dist":
                        seekbarBinding.seekBar.setProgress(0);
                        break;
                    case "opacity":
                        seekbarBinding.seekBar.setProgress(255);
                        break;
                    case "scale":
                        seekbarBinding.seekBar.setProgress(100);
                        break;
                    case "width":
                        seekbarBinding.seekBar.setProgress(18);
                        break;
                    case "vertical_dist":
                        seekbarBinding.seekBar.setProgress(2);
                        break;
                }
                int seekDefault = seekbarContainerView.seekDefault;
                // Any seekDefault other than -1 overrides the per-type value set above.
                if (seekDefault != -1) {
                    seekbarBinding.seekBar.setProgress(seekDefault);
                    return;
                }
                return;
            case 16:
                Activity selectActivity = (SelectAppsActivity) obj;
                ArrayList arrayList = SelectAppsActivity.selectedApps;
                // 0 is Activity.RESULT_CANCELED, so the caller sees the selection as cancelled.
                selectActivity.setResult(0);
                selectActivity.finish();
                return;
            case 17:
                SetDefaultLauncherDialog.onDefaultClicked((SetDefaultLauncherDialog) obj);
                return;
            case 18:
                StrokeBottomSheetFragment strokeBottomSheetFragment = (StrokeBottomSheetFragment) obj;
                FragmentManager childFragmentManager = strokeBottomSheetFragment.getChildFragmentManager();
                childFragmentManager.getClass();
                ColorInfo fill = strokeBottomSheetFragment.getStroke().getFill();
                // getClass() throws if the stroke has no fill. The new sheet edits that fill and
                // is shown in this fragment's child manager.
                fill.getClass();
                ColorEditBottomSheetFragment colorEditBottomSheetFragment2 = new ColorEditBottomSheetFragment();
                colorEditBottomSheetFragment2.colorInfo = fill;
                colorEditBottomSheetFragment2.show(childFragmentManager, "ColorEditBottomSheetFragment");
                return;
            case 19:
                Activity gameActivity = (ThirdH5GameInterstitialsActivity) obj;
                int gameTag = ThirdH5GameInterstitialsActivity.DEFAULT_CODE;
                gameActivity.finish();
                return;
            default:
                Today3dWidgetView today3dWidgetView = (Today3dWidgetView) obj;
                int todayTag = Today3dWidgetView.DEFAULT_COLOR;
                Intent calenderIntent = OsUtil.getCalenderIntent(today3dWidgetView.getContext().getPackageManager());
                // When no calendar app is found, the click does nothing.
                if (calenderIntent != null) {
                    CustomAlarmActivity.logPopupLaunch(today3dWidgetView.getContext(), calenderIntent);
                    return;
                }
                return;
        }
    }
}
