/*
 * Routes view clicks to many unrelated screens and widgets. Each instance holds a mode number and
 * a target object, both fixed at construction. onClick casts the target to the type that mode
 * expects and runs that branch. The branches cover saving settings and closing activities, dialog
 * and menu button dispatch, theme download and apply, like toggling, a filter popup, and live
 * wallpaper setup. Modes 0 to 24 have their own cases and any other value takes the default
 * branch, so a target of the wrong type for its mode throws ClassCastException on the first click.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.slice.SliceItem;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.da.config.activity.AppRecommendActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.util.FlowLayout;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.material.widget.FloatingActionMenu;
import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import launcher.pie.launcher.ChoseAppsActivity;
import launcher.pie.launcher.R;
import launcher.pie.launcher.util.OsUtil;

import rounded.corners.roundcorner.AboutActivity;
import rounded.corners.roundcorner.CornerStyleActivity;

/**
 * Shared click listener; {@code mode} selects how {@code target} handles the click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 24 have dedicated cases and every other value takes the
     * default branch.
     */
    public final int mode;
    /**
     * The object the chosen branch acts on, such as an activity, dialog, menu or popup; it is cast
     * to the type its mode expects each time a click arrives.
     */
    public final Object target;

    /**
     * Binds a slice row to mode 20, so a click fires the row's action; the button argument is not
     * stored.
     */
    public ClickDispatcher(SliceRowView row, Button button) {
        this.mode = 20;
        this.target = row;
    }

    @Override
    public final void onClick(View v) {
        // Holds a copy of the matching button's message for mode 4 and stays null when the clicked
        // view matches no button that has a message.
        Message middleMsg = null;
        switch (this.mode) {
            // Free-style settings screen: only the OK button persists the edits, but every click
            // finishes the activity, so any other button leaves the stored settings untouched.
            case 0: {
                FreeStyleSettingActivity freeStyleSettingActivity = (FreeStyleSettingActivity) this.target;
                String prefsName = "free_style_share_pre";
                if (v.getId() == R.id.ok) {
                    PatternBase patternBase2 = freeStyleSettingActivity.pattern;
                    // A FreePattern with layout data is stored as Gson JSON built with the list
                    // type token; any other pattern clears the stored layout and records its
                    // pattern type instead.
                    if (patternBase2 instanceof FreePattern && ((FreePattern) patternBase2).layoutData != null) {
                        TypeToken type = new LayoutDataTypeToken();
                        String json = new Gson().toJson(((FreePattern) freeStyleSettingActivity.pattern).layoutData, type.getType());
                        ContentRenderer.saveLayoutJson(freeStyleSettingActivity, freeStyleSettingActivity.styleId, json);
                    } else {
                        ContentRenderer.saveLayoutJson(freeStyleSettingActivity, freeStyleSettingActivity.styleId, "");
                        int styleId = freeStyleSettingActivity.styleId;
                        int patternType = freeStyleSettingActivity.pattern.getPatternType();
                        // Every key is prefixed with the style id, so style 3 writes
                        // "3free_style_switch_pattern".
                        freeStyleSettingActivity.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS).edit()
                                .putInt(styleId + "free_style_switch_pattern", patternType).apply();
                    }
                    // The remaining values are written for both pattern kinds, each as its own
                    // preference edit keyed by the style id.
                    ContentRenderer.saveShapeSetting(freeStyleSettingActivity, freeStyleSettingActivity.styleId, freeStyleSettingActivity.shapeSetting);
                    int styleId = freeStyleSettingActivity.styleId;
                    int appsCount = freeStyleSettingActivity.pattern.getAppsCount();
                    freeStyleSettingActivity.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS).edit()
                            .putInt(styleId + "free_style_apps_count", appsCount).apply();
                    styleId = freeStyleSettingActivity.styleId;
                    // Both size bars store their progress offset by 80, so progress 20 is saved as
                    // 100 and a bar at 0 saves 80.
                    int progress = freeStyleSettingActivity.shapeSizeBar.getProgress() + 80;
                    freeStyleSettingActivity.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS).edit()
                            .putInt(styleId + "free_style_shape_size", progress).apply();
                    freeStyleSettingActivity.shapeSizeBar.getProgress();
                    styleId = freeStyleSettingActivity.styleId;
                    progress = freeStyleSettingActivity.iconSizeBar.getProgress() + 80;
                    freeStyleSettingActivity.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS).edit()
                            .putInt(styleId + "free_style_icon_size", progress).apply();
                    styleId = freeStyleSettingActivity.styleId;
                    boolean showAppTitle = freeStyleSettingActivity.showAppTitle;
                    freeStyleSettingActivity.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS).edit()
                            .putBoolean(styleId + "free_style_enable_app_title", showAppTitle).apply();
                    // RESULT_OK is set only on the OK path, so any other button leaves the
                    // activity's default cancelled result.
                    freeStyleSettingActivity.setResult(Activity.RESULT_OK);
                }
                freeStyleSettingActivity.finish();
                return;
            }
            case 1: {
                // Opens the app-market listing for this app's own package name, using the clicked
                // view's context.
                Context context = v.getContext();
                AboutActivity aboutActivity = (AboutActivity) this.target;
                IoUtils.launchMarket(context, aboutActivity.getPackageName());
                return;
            }
            case 2:
                ((ActionItem) this.target).perform();
                return;
            // Fires the slice item's action with no context and no fill-in intent; a cancelled
            // PendingIntent is only printed, not rethrown.
            case 3:
                try {
                    ((SliceItem) this.target).fireAction(null, null);
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
                return;
            // Alert dialog buttons: the clicked view is compared by identity against the three
            // buttons, and a message is sent only for a button that has one configured.
            case 4: {
                AlertDialogController controller = (AlertDialogController) this.target;
                if (v == controller.positiveButton && controller.positiveMessage != null) {
                    // A copy is sent because a Message cannot be queued again once it has been
                    // sent; the stored one stays reusable for later clicks.
                    middleMsg = Message.obtain(controller.positiveMessage);
                } else if (v == controller.negativeButton && controller.negativeMessage != null) {
                    middleMsg = Message.obtain(controller.negativeMessage);
                } else if (v == controller.neutralButton && controller.neutralMessage != null) {
                    middleMsg = Message.obtain(controller.neutralMessage);
                }
                if (middleMsg != null) {
                    middleMsg.sendToTarget();
                }
                // Runs after any button message, even when none matched, and posts code 1 with the
                // dialog to the controller's handler.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            case 5:
                ((AppRecommendActivity) this.target).finish();
                return;
            // Touch-outside handling for the bottom sheet: nothing happens unless it is both
            // cancelable and showing.
            case 6: {
                BottomSheetDialog sheetDialog = (BottomSheetDialog) this.target;
                if (!sheetDialog.cancelable || !sheetDialog.isShowing()) {
                    return;
                }
                // The theme's windowCloseOnTouchOutside is read only once and then cached behind a
                // flag, defaulting to true when the theme leaves it unset; the TypedArray is
                // recycled right after the read.
                if (!sheetDialog.canceledOnTouchOutsideSet) {
                    TypedArray obtainStyledAttributes = sheetDialog.getContext()
                            .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                    sheetDialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                    obtainStyledAttributes.recycle();
                    sheetDialog.canceledOnTouchOutsideSet = true;
                }
                // Uses cancel rather than dismiss, so any cancel listener on the dialog runs.
                if (sheetDialog.canceledOnTouchOutside) {
                    sheetDialog.cancel();
                }
                return;
            }
            // Returns the chosen apps and the position that opened the picker to the caller as an
            // OK result, then closes.
            case 7: {
                ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity) this.target;
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("intent_key_apps", choseAppsActivity.mSelectApps);
                intent.putExtra("extra_click_position", choseAppsActivity.clickPosition);
                choseAppsActivity.setResult(Activity.RESULT_OK, intent);
                choseAppsActivity.finish();
                return;
            }
            // Opens the advanced color picker with the alpha slider shown, preset to the
            // fragment's current color; the Done handler receives both the fragment and the picker
            // layout.
            case 8: {
                ColorPickerFragment pickerFragment = ((ColorPickerPalette) this.target).pickerFragment;
                new Exception("test").printStackTrace();
                Context context = pickerFragment.getActivity();
                int defaultMode = ColorPickerLayout.defaultMode;
                ColorPickerLayout colorPickerLayout = (ColorPickerLayout) ((LayoutInflater) context.getSystemService("layout_inflater"))
                        .inflate(R.layout.lib_advanced_colorpicker_layout, null);
                colorPickerLayout.setAlphaSliderVisible(true);
                colorPickerLayout.setColor(pickerFragment.color);
                Activity dialogActivity = pickerFragment.getActivity();
                // The dialog theme comes from OsUtil for the fragment's activity before the
                // builder is made.
                int theme = OsUtil.getMaterialDialogTheme(dialogActivity);
                AlertDialogBuilder builder = new AlertDialogBuilder(dialogActivity, theme);
                builder.setView(colorPickerLayout);
                builder.setButtonRes(R.string.done, new DialogClickHandler(0, pickerFragment, colorPickerLayout));
                builder.show();
                return;
            }
            // Saves the chosen corner style with commit(), which writes synchronously, then
            // applies the style to the corner view before finishing.
            case 9: {
                CornerStyleActivity cornerStyleActivity = (CornerStyleActivity) this.target;
                int selectedStyle = cornerStyleActivity.styleAdapter.selectedStyle;
                PreferenceManager.getDefaultSharedPreferences(cornerStyleActivity).edit()
                        .putInt("pref_style_selected", selectedStyle).commit();
                cornerStyleActivity.cornerView.applyStyle(cornerStyleActivity.styleAdapter.selectedStyle);
                cornerStyleActivity.finish();
                return;
            }
            case 10:
                ((BaseDialog) this.target).dismiss();
                return;
            // Download button: branches on its state, where 0 starts a download and 2 applies a
            // downloaded theme; other states do nothing. The button's listener is cast to
            // ThemeDownloadActivity.
            case 11: {
                DownLoadButton downLoadButton = (DownLoadButton) this.target;
                OnDownloadClickListener listener = downLoadButton.downloadListener;
                if (listener != null) {
                    int i6 = downLoadButton.state;
                    ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) listener;
                    // The network is checked before either state, so with no connection both
                    // states only show the network error toast.
                    if (!FeatureFlags2.isNetworkAvailable(themeDownloadActivity.getApplicationContext())) {
                        ToastHelper2.makeText(themeDownloadActivity, R.string.network_error, 0).show();
                    } else if (i6 == 0) {
                        boolean isPrime = themeDownloadActivity.themeInfo.isPrime;
                        // A prime theme needs both the purchased flag and the prime-user flag; if
                        // either is missing, the prime dialog is shown instead of downloading.
                        if (isPrime && !ScreenMetrics.purchased) {
                            ThemeDownloadActivity.showPrimeDialog(themeDownloadActivity);
                        } else if (isPrime && !KKStoreTabHostActivity.primeUser) {
                            ThemeDownloadActivity.showPrimeDialog(themeDownloadActivity);
                        } else if (FeatureFlags2.isNetworkAvailable(themeDownloadActivity.getApplicationContext())
                                && !TextUtils.isEmpty(themeDownloadActivity.themeInfo.downloadUrl)) {
                            // Launches only while the activity's own download button still reports
                            // state 0.
                            if (themeDownloadActivity.downloadButton.getState() == 0) {
                                ThemeDownloadViewModel viewModel = themeDownloadActivity.viewModel;
                                ThemeInfo2 themeInfo = themeDownloadActivity.themeInfo;
                                String str2 = themeInfo.downloadUrl;
                                String str3 = themeInfo.themeFileName;
                                // The download job runs in the view model's scope and receives the
                                // URL, the file name and the theme info.
                                IoUtils.launch(ViewModelScopes.scopeOf(viewModel), null,
                                        new DownloadThemeJob(viewModel, str2, str3, themeInfo, null), 3);
                            }
                        } else {
                            ToastHelper2.makeText(themeDownloadActivity, R.string.network_error, 0).show();
                        }
                    } else if (i6 == 2) {
                        ThemeInfo2 themeInfo = themeDownloadActivity.themeInfo;
                        // Once applying is set, later clicks skip this whole block.
                        if (!themeInfo.applying) {
                            themeInfo.applying = true;
                            // The launcher reads the applied theme from the store's setting.
                            ThemeStore.applyTheme(themeDownloadActivity, themeInfo.packageName);
                            // Two broadcasts, both limited to this app's package, announce the
                            // theme: one carries only the package name, the other the file name,
                            // package and display name.
                            Intent freeStyleIntent = new Intent("action_download_and_apply_theme");
                            freeStyleIntent.putExtra("extra_theme_package_name", themeDownloadActivity.themeInfo.packageName);
                            freeStyleIntent.setPackage(themeDownloadActivity.getPackageName());
                            themeDownloadActivity.sendBroadcast(freeStyleIntent);
                            // A centered, cancelable progress dialog is shown while the apply
                            // runs.
                            themeDownloadActivity.downloadDialog = new ThemeDownloadDialog(themeDownloadActivity.thisActivity,
                                    R.style.ThemeCustomDialog, R.layout.theme_download_dialog);
                            themeDownloadActivity.downloadDialog.setProgressStyle(0);
                            themeDownloadActivity.downloadDialog.setCancelable(true);
                            Window window = themeDownloadActivity.downloadDialog.getWindow();
                            if (window != null) {
                                window.getAttributes().gravity = Gravity.CENTER;
                            }
                            themeDownloadActivity.downloadDialog.setCanceledOnTouchOutside(true);
                            themeDownloadActivity.downloadDialog.show();
                            String packName = themeDownloadActivity.getPackageName() + ".ACTION_APPLY_THEME";
                            Intent intentA = new Intent(packName);
                            intentA.putExtra("EXTRA_THEME_FILE_NAME", themeDownloadActivity.themeInfo.name);
                            intentA.putExtra("EXTRA_THEME_PKG", themeDownloadActivity.themeInfo.packageName);
                            intentA.putExtra("EXTRA_THEME_NAME", themeDownloadActivity.themeInfo.name);
                            intentA.setPackage(themeDownloadActivity.getPackageName());
                            themeDownloadActivity.sendBroadcast(intentA);
                            StateHolder storeState = AppliedThemeStore.sharedState;
                            // Records the theme as applied, then composes the icon pack under the
                            // base directory for the theme's name.
                            AppliedThemeStore.appliedTheme.update(themeDownloadActivity.themeInfo);
                            ConfigData composerState = IconPackComposer.sharedState;
                            IconPackComposer.composeIconPack(themeDownloadActivity.thisActivity, BitmapUtils.baseDir,
                                    themeDownloadActivity.themeInfo.name);
                            // A follow-up runnable is posted to the download button 500 ms later.
                            themeDownloadActivity.downloadButton.postDelayed(new DispatchRunnable5(11, themeDownloadActivity), 500L);
                            // The wallpaper is looked up as baseDir + trimmed name +
                            // /wallpaper.jpg, then .png; for example, the name " Ocean " checks
                            // baseDir + "Ocean/wallpaper.jpg" first. The first file that exists is
                            // loaded on the thread pool through a weak reference to the activity,
                            // so the task does not keep it alive. When neither file exists, the
                            // apply is finished directly.
                            packName = themeDownloadActivity.themeInfo.name.trim();
                            String jpgPath = BitmapUtils.baseDir + packName + "/wallpaper.jpg";
                            String pngPath = BitmapUtils.baseDir + packName + "/wallpaper.png";
                            if (BitmapUtils.fileExists(jpgPath)) {
                                WallpaperTask loadTask = new WallpaperTask(2);
                                loadTask.target = new WeakReference<>(themeDownloadActivity);
                                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{jpgPath});
                            } else if (BitmapUtils.fileExists(pngPath)) {
                                WallpaperTask loadTask2 = new WallpaperTask(2);
                                loadTask2.target = new WeakReference<>(themeDownloadActivity);
                                loadTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{pngPath});
                            } else {
                                themeDownloadActivity.finishApply();
                            }
                        }
                    }
                }
                return;
            }
            // Toggles the floating action menu: an open menu is closed, a closed one is opened.
            case 12: {
                FloatingActionMenu floatingActionMenu = (FloatingActionMenu) this.target;
                boolean opened = floatingActionMenu.opened;
                if (opened) {
                    floatingActionMenu.close();
                } else if (!opened) {
                    // Opening marks the menu open first, then restarts the icon animation. Both
                    // impl locals are the same animator, which is cancelled and then given fresh
                    // from/to values, the duration and the overshoot interpolator before it
                    // starts.
                    floatingActionMenu.opened = true;
                    int delayPerItem = floatingActionMenu.animationDelayPerItem;
                    IconAnimation iconAnimation = floatingActionMenu.iconAnimation;
                    int duration = floatingActionMenu.animationDuration;
                    AnimatorWrapper animatorHolder = iconAnimation.animatorHolder;
                    AnimatorImpl stopImpl = (AnimatorImpl) animatorHolder.impl;
                    AnimatorImpl startImpl = (AnimatorImpl) animatorHolder.impl;
                    ((ValueAnimator) stopImpl.animator).cancel();
                    float fromValue = iconAnimation.fromValue;
                    float toValue = iconAnimation.toValue;
                    ((ValueAnimator) startImpl.animator).setFloatValues(fromValue, toValue);
                    ((ValueAnimator) startImpl.animator).setDuration(duration);
                    OvershootInterpolator interpolator = iconAnimation.interpolator;
                    ((ValueAnimator) startImpl.animator).setInterpolator(interpolator);
                    ((ValueAnimator) startImpl.animator).start();
                    // Child buttons are revealed from the last child backwards, skipping the menu
                    // button, each delayed by delayPerItem times its order; with 50 ms and three
                    // items the delays are 0, 50 and 100 ms.
                    int childIndex = floatingActionMenu.buttonCount - 1;
                    int step = 0;
                    for (; childIndex >= 0; childIndex--) {
                        View view = floatingActionMenu.getChildAt(childIndex);
                        if (view != floatingActionMenu.menuButton) {
                            floatingActionMenu.uiHandler.postDelayed(new DispatchRunnable7(10, view), delayPerItem * step);
                            step++;
                        }
                    }
                    // Takes focus after all reveals are queued.
                    floatingActionMenu.requestFocus();
                }
                return;
            }
            case 13:
                ((IconShapeSettingActivity) this.target).finish();
                return;
            // Calls every negative-button listener with the clicked view, then dismisses the
            // picker.
            case 14: {
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.target;
                Iterator it = materialDatePicker.onNegativeButtonClickListeners.iterator();
                while (it.hasNext()) {
                    ((View.OnClickListener) it.next()).onClick(v);
                }
                materialDatePicker.dismissInternal(false, false);
                return;
            }
            // Bottom navigation click: the clicked view is cast to MenuItemView to get its item,
            // and if the menu does not perform the item's action, the item is marked checked here
            // instead.
            case 15: {
                MenuItemData itemData = ((MenuItemView) v).getItemData();
                NavBarMenuView navBarMenuView = (NavBarMenuView) this.target;
                if (!navBarMenuView.menu.performItemAction(itemData, navBarMenuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
                return;
            }
            // Navigation drawer click: updateSuspended is raised before the menu performs the
            // action and lowered after it. The menu view is updated once at the end, and only when
            // a checkable, performed item became the checked item.
            case 16: {
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) v;
                NavMenuPresenter menuPresenter = (NavMenuPresenter) this.target;
                NavMenuAdapter navigationMenuAdapter = menuPresenter.adapter;
                if (navigationMenuAdapter != null) {
                    navigationMenuAdapter.updateSuspended = true;
                }
                MenuItemData itemData = navigationMenuItemView.getItemData();
                boolean performed = menuPresenter.menu.performItemAction(itemData, menuPresenter, 0);
                boolean checkedChanged;
                if (itemData != null && itemData.isCheckable() && performed) {
                    menuPresenter.adapter.setCheckedItem(itemData);
                    checkedChanged = true;
                } else {
                    checkedChanged = false;
                }
                navigationMenuAdapter = menuPresenter.adapter;
                if (navigationMenuAdapter != null) {
                    navigationMenuAdapter.updateSuspended = false;
                }
                if (checkedChanged) {
                    menuPresenter.updateMenuView(false);
                }
                return;
            }
            case 17: {
                NewThemeTabActivity newThemeTabActivity = (NewThemeTabActivity) this.target;
                int tabCount = NewThemeTabActivity.tabCount;
                // Width is 90% of the display width and height is 1.4 times that; a 1080 px
                // display gives 972 by 1360 (1360.8 truncated).
                int width = (int) (newThemeTabActivity.getWindowManager().getDefaultDisplay().getWidth() * 0.9F);
                int height = (int) (width * 1.4F);
                View view = LayoutInflater.from(newThemeTabActivity)
                        .inflate(R.layout.new_theme_filter_popup, newThemeTabActivity.rootView, false);
                LinearLayout popBottomLayout = (LinearLayout) view.findViewById(R.id.pop_filter_bottom);
                TextView popFilterBottomCancel = (TextView) view.findViewById(R.id.pop_filter_bottom_cancel);
                TextView popFilterBottomConfirm = (TextView) view.findViewById(R.id.pop_filter_bottom_confirm);
                FlowLayout popFilterStyleLayout = (FlowLayout) view.findViewById(R.id.pop_filter_style_fl);
                FlowLayout popFilterShapeLayout = (FlowLayout) view.findViewById(R.id.pop_filter_shape_fl);
                FlowLayout popFilterColorLayout = (FlowLayout) view.findViewById(R.id.pop_filter_color_fl);
                FlowLayout popFilterLifeLayout = (FlowLayout) view.findViewById(R.id.pop_filter_life_fl);
                // Selections are cleared and rebuilt from selectedTags, so each opening reflects
                // the current tag list.
                newThemeTabActivity.selectedStyle = null;
                newThemeTabActivity.selectedShape = null;
                newThemeTabActivity.selectedColor = null;
                newThemeTabActivity.selectedLife = null;
                // Find which filter group each selected tag belongs to and remember its index there
                for (int tagIndex = 0; tagIndex < newThemeTabActivity.selectedTags.size(); tagIndex++) {
                    String tag = (String) newThemeTabActivity.selectedTags.get(tagIndex);
                    // Groups are tried in the order style, shape, color, life, and the first match
                    // wins; a later tag in the same group overwrites the earlier index. For
                    // example, with colorTags [Red, Dark] and Dark in no earlier group,
                    // selectedColor becomes "1".
                    boolean found = false;
                    for (int index = 0; index < newThemeTabActivity.styleTags.size(); index++) {
                        if (tag.equals((String) newThemeTabActivity.styleTags.get(index))) {
                            newThemeTabActivity.selectedStyle = String.valueOf(index);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        for (int index = 0; index < newThemeTabActivity.shapeTags.size(); index++) {
                            if (tag.equals((String) newThemeTabActivity.shapeTags.get(index))) {
                                newThemeTabActivity.selectedShape = String.valueOf(index);
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        for (int index = 0; index < newThemeTabActivity.colorTags.size(); index++) {
                            if (tag.equals((String) newThemeTabActivity.colorTags.get(index))) {
                                newThemeTabActivity.selectedColor = String.valueOf(index);
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        for (int index = 0; index < newThemeTabActivity.lifeTags.size(); index++) {
                            if (tag.equals((String) newThemeTabActivity.lifeTags.get(index))) {
                                newThemeTabActivity.selectedLife = String.valueOf(index);
                                break;
                            }
                        }
                    }
                }
                // Each group's flow layout is filled from its tags and its selected index string,
                // or null when nothing in that group was selected.
                newThemeTabActivity.fillFilterTags(newThemeTabActivity.styleTags, popFilterStyleLayout, newThemeTabActivity.selectedStyle);
                newThemeTabActivity.fillFilterTags(newThemeTabActivity.shapeTags, popFilterShapeLayout, newThemeTabActivity.selectedShape);
                newThemeTabActivity.fillFilterTags(newThemeTabActivity.colorTags, popFilterColorLayout, newThemeTabActivity.selectedColor);
                newThemeTabActivity.fillFilterTags(newThemeTabActivity.lifeTags, popFilterLifeLayout, newThemeTabActivity.selectedLife);
                // The bottom bar takes height / 9.66, for example 1360 / 9.66 = 140 px after
                // truncation.
                popBottomLayout.getLayoutParams().height = (int) (height / 9.66F);
                // A focusable popup with a transparent background that also closes on outside
                // touches, centered on the root view.
                PopupWindow popupWindow = new PopupWindow(view, width, height, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setAnimationStyle(R.style.animTranslate);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.showAtLocation(newThemeTabActivity.rootView, Gravity.CENTER, 0, 0);
                // Filter data loads on a plain background thread once the popup is showing.
                FilterLoadTask filterLoadTask = new FilterLoadTask(newThemeTabActivity, true);
                new Thread(filterLoadTask).start();
                // Confirm gets the four flow layouts and the popup; cancel reuses this class in
                // mode 18, which only dismisses the popup.
                popFilterBottomConfirm.setOnClickListener(new FilterConfirmListener(newThemeTabActivity, popFilterStyleLayout,
                        popFilterShapeLayout, popFilterColorLayout, popFilterLifeLayout, popupWindow));
                popFilterBottomCancel.setOnClickListener(new ClickDispatcher(18, popupWindow));
                popupWindow.setOnDismissListener(new DismissHandler(1, newThemeTabActivity));
                return;
            }
            case 18:
                ((PopupWindow) this.target).dismiss();
                return;
            // Moves the strip's pager to the page before the current one.
            case 19: {
                ViewPager viewPager = ((PagerTabStrip) this.target).mPager;
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                return;
            }
            // Fires the row's slice action with the row's context. The pending flag is cleared and
            // the views refreshed only after a successful send; a cancelled intent is logged and
            // leaves both unchanged.
            case 20: {
                SliceRowView row = (SliceRowView) this.target;
                try {
                    row.rowAction.actionItem.fireAction(row.getContext(), null);
                    row.actionPending = false;
                    row.updateViews();
                } catch (PendingIntent.CanceledException e2) {
                    Log.e("RowView", "PendingIntent for slice cannot be sent", e2);
                }
                return;
            }
            // Like toggle: a theme with a non-null download URL keys its like data by theme name
            // and starts from onlineLikeNum, while one without a URL uses its package name and
            // localLikeNum.
            case 21: {
                ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) this.target;
                if (themeApplyActivity.themeInfo.downloadUrl != null) {
                    themeApplyActivity.likeCount = IconThemeBase.getThemeLikeNum(themeApplyActivity,
                            themeApplyActivity.themeInfo.onlineLikeNum, themeApplyActivity.themeInfo.name);
                    themeApplyActivity.isLiked = IconThemeBase.getThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.name);
                } else {
                    themeApplyActivity.likeCount = IconThemeBase.getThemeLikeNum(themeApplyActivity,
                            themeApplyActivity.themeInfo.localLikeNum, themeApplyActivity.themeInfo.packageName);
                    themeApplyActivity.isLiked = IconThemeBase.getThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.packageName);
                }
                // Unliking shows and stores count - 1 (12 becomes 11), switches to the plain heart
                // and clears the liked flags, all under the key chosen above.
                if (themeApplyActivity.isLiked) {
                    IconThemeBase.setLikeNumMin(themeApplyActivity.themeInfo);
                    themeApplyActivity.likeCountView.setText(String.valueOf(themeApplyActivity.likeCount - 1));
                    if (themeApplyActivity.themeInfo.downloadUrl != null) {
                        IconThemeBase.setThemeLikeNum(themeApplyActivity, themeApplyActivity.likeCount - 1, themeApplyActivity.themeInfo.name);
                    } else {
                        IconThemeBase.setThemeLikeNum(themeApplyActivity, themeApplyActivity.likeCount - 1, themeApplyActivity.themeInfo.packageName);
                    }
                    if (themeApplyActivity.themeInfo.downloadUrl != null) {
                        themeApplyActivity.themeInfo.onlineLikeNum = themeApplyActivity.likeCount - 1;
                    } else {
                        themeApplyActivity.themeInfo.localLikeNum = themeApplyActivity.likeCount - 1;
                    }
                    themeApplyActivity.likeIcon.setImageResource(R.drawable.ic_love);
                    if (themeApplyActivity.themeInfo.downloadUrl != null) {
                        IconThemeBase.setThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.name, false);
                    } else {
                        IconThemeBase.setThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.packageName, false);
                    }
                    themeApplyActivity.themeInfo.liked = false;
                    return;
                }
                // Liking mirrors the branch above with count + 1, the selected heart and liked set
                // to true; likeCount itself is left as read, and only the shown and stored values
                // change.
                IconThemeBase.setLikeNumAdd(themeApplyActivity.themeInfo);
                themeApplyActivity.likeCountView.setText(String.valueOf(themeApplyActivity.likeCount + 1));
                if (themeApplyActivity.themeInfo.downloadUrl != null) {
                    IconThemeBase.setThemeLikeNum(themeApplyActivity, themeApplyActivity.likeCount + 1, themeApplyActivity.themeInfo.name);
                } else {
                    IconThemeBase.setThemeLikeNum(themeApplyActivity, themeApplyActivity.likeCount + 1, themeApplyActivity.themeInfo.packageName);
                }
                if (themeApplyActivity.themeInfo.downloadUrl != null) {
                    themeApplyActivity.themeInfo.onlineLikeNum = themeApplyActivity.likeCount + 1;
                } else {
                    themeApplyActivity.themeInfo.localLikeNum = themeApplyActivity.likeCount + 1;
                }
                themeApplyActivity.likeIcon.setImageResource(R.drawable.ic_love_selected);
                if (themeApplyActivity.themeInfo.downloadUrl != null) {
                    IconThemeBase.setThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.name, true);
                } else {
                    IconThemeBase.setThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.packageName, true);
                }
                themeApplyActivity.themeInfo.liked = true;
                return;
            }
            case 22:
                ((VideoPreviewActivity) this.target).finish();
                return;
            case 23: {
                Wallpaper3dPreview wallpaper3dPreview = (Wallpaper3dPreview) this.target;
                Intent intent2;
                try {
                    boolean previewMode = wallpaper3dPreview.isPreviewMode;
                    WallpaperItem item;
                    // The prime screen is reached only for a non-preview, non-null prime item
                    // while primeUnlocked is false; every other case goes on to set the wallpaper.
                    if (previewMode || (item = wallpaper3dPreview.wallpaperItem) == null || !item.isPrime
                            || wallpaper3dStoreMain.primeUnlocked) {
                        // Preview mode only marks the wallpaper as set and saves the URLs under
                        // picPreURL; no live wallpaper is installed.
                        if (previewMode) {
                            wallpaper3dPreview.wallpaperSet = true;
                            MathUtils.saveUrls(wallpaper3dPreview.picUrls, wallpaper3dPreview.prefs, "picPreURL");
                            ViewHelpers.makeToast(wallpaper3dPreview.context, "Set wallpaper successfully", 0).show();
                            return;
                        }
                        MathUtils.saveUrls(wallpaper3dPreview.picUrls, wallpaper3dPreview.prefs, "picURL");
                        // If setting the live wallpaper fails, a wallpaper permission request is
                        // made with a callback holding this dispatcher, and the success steps are
                        // skipped.
                        if (!Wallpaper3dPreview.setLiveWallpaper(wallpaper3dPreview.context, wallpaper3dPreview.wallpaperData)) {
                            PermissionHelper.requestWallpaperPermission(wallpaper3dPreview, new PermissionCallback(14, this));
                            return;
                        }
                        ViewHelpers.makeToast(wallpaper3dPreview.context, "Set wallpaper successfully", 0).show();
                        // On success, and only when picUrls is non-null, the URLs are saved again
                        // under picURL, a setWallpaper broadcast goes to this package only, and
                        // the item's type is committed when an item exists.
                        ArrayList picUrls = wallpaper3dPreview.picUrls;
                        if (picUrls != null) {
                            MathUtils.saveUrls(picUrls, wallpaper3dPreview.prefs, "picURL");
                            Intent intent3 = new Intent();
                            intent3.setPackage(wallpaper3dPreview.getPackageName());
                            intent3.setAction("setWallpaper");
                            wallpaper3dPreview.sendBroadcast(intent3);
                            if (wallpaper3dPreview.wallpaperItem != null) {
                                wallpaper3dPreview.prefs.edit().putInt("WALLPAPER_SET_TYPE", wallpaper3dPreview.wallpaperItem.type).commit();
                            }
                            wallpaper3dPreview.onWallpaperApplied();
                        }
                        return;
                    }
                    // Intent for the prime screen, restricted to this package.
                    intent2 = new Intent("PrimeActivity");
                    intent2.setPackage(wallpaper3dPreview.getPackageName());
                    intent2.setFlags(268435456);
                } catch (ActivityNotFoundException e3) {
                    try {
                        wallpaper3dPreview.context.startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER")
                                .addFlags(268435456));
                        return;
                    } catch (ActivityNotFoundException th) {
                        return;
                    }
                }
                // Any failure to start the prime screen is swallowed.
                try {
                    wallpaper3dPreview.startActivity(intent2);
                } catch (Exception e4) {
                }
                return;
            }
            // Unit switch: flips the box, then checked writes "C" and unchecked writes "F" to both
            // the activity's editor and its unit field. This branch only puts the value into the
            // editor and does not apply or commit it.
            case 24: {
                UnitSwitchHolder holder = (UnitSwitchHolder) this.target;
                CheckedTextView unitCheckBox = holder.unitCheckBox;
                unitCheckBox.setChecked(!unitCheckBox.isChecked());
                boolean checked = unitCheckBox.isChecked();
                WidgetWeatherActivity weatherActivity = holder.activity;
                if (checked) {
                    weatherActivity.editor.putString("unit", "C");
                    weatherActivity.unit = "C";
                    return;
                }
                weatherActivity.editor.putString("unit", "F");
                weatherActivity.unit = "F";
                return;
            }
            // Any mode outside 0 to 24 lands here and starts a RenmeRiaTask, with the store's
            // message handler as its argument.
            default: {
                wallpaper3dStoreMain storeMain = (wallpaper3dStoreMain) this.target;
                MessageHandler callback = storeMain.messageHandler;
                RenmeRiaTask renmeRiaTask = new RenmeRiaTask();
                renmeRiaTask.argument = callback;
                // The task's target is the WallpaperConfig.DIR_NAME folder under external files;
                // getExternalFilesDir returns null when that storage is unavailable, and target is
                // then left unset.
                File externalFilesDir = storeMain.getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    renmeRiaTask.target = new File(externalFilesDir + File.separator + WallpaperConfig.DIR_NAME);
                }
                renmeRiaTask.execute(new Void[0]);
                return;
            }
        }
    }

    /**
     * General constructor pairing a mode with its target; the caller must pass a target of the
     * type that mode casts to.
     */
    public ClickDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
