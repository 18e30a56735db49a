/*
 * One BroadcastReceiver class serves many unrelated owners. The constructor's type picks a branch
 * in onReceive, where target is cast to the owner that branch expects and updated from the
 * received intent. Battery widgets either forward the intent to the view's updateBattery or read
 * its level and status extras to choose an emoji, a tint and a clipped fill. Other branches react
 * to connectivity, widget creation, kid-zone activity changes, package events, clock color mode,
 * feedback data, theme and wallpaper actions. An instance holds nothing but type and target, so
 * each registration needs its own matching pair.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.WallpaperLatestView;
import com.welrovan.theme.store.WallpaperLocalView;
import com.welrovan.theme.store.WallpaperSelectActivity;
import com.weather.widget.LiuDigtalClock;
import com.dalnorio.lib.battery.BlackYellowBatteryWidgetView;
import com.dalnorio.lib.battery.Capsule2BatteryWidgetView;
import com.dalnorio.lib.battery.CapsuleBatteryWidgetView;
import com.dalnorio.lib.battery.CellBatteryWidgetView;
import com.dalnorio.lib.battery.LottieBatteryWidgetView;
import com.dalnorio.lib.battery.RainbowBatteryWidgetView;
import com.dalnorio.lib.battery.RingBatteryWidgetView;
import com.dalnorio.lib.battery.SimpleCircleBatteryWidgetView;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.pie.kidzone.KidZoneActivity;
import launcher.pie.kidzone.KidZoneService;
import launcher.pie.launcher.R;

public final class WidgetBroadcastReceiver extends BroadcastReceiver {
    /**
     * Branch selector for onReceive; 0 to 18 have their own cases, and any other value, negative
     * ones included, takes the ripple-wallpaper default.
     */
    public final int type;
    /**
     * Owner updated by the chosen branch; its runtime class must match the case for type, or the
     * cast in onReceive throws ClassCastException.
     */
    public final Object target;

    public WidgetBroadcastReceiver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            // Types 0, 10, 13, 14 and 15 hand the whole intent to the widget's own updateBattery.
            case 0:
                ((BlackYellowBatteryWidgetView) this.target).updateBattery(intent);
                return;
            case 1:
                Capsule2BatteryWidgetView capsule2BatteryWidgetView = (Capsule2BatteryWidgetView) this.target;
                // A null intent leaves the widget unchanged.
                if (intent != null) {
                    // A missing level extra reads as 0, which lands in the lowest bucket.
                    int level = intent.getIntExtra("level", 0);
                    long color;
                    // Buckets are above 50, 22 to 50, 12 to 21, and 11 or less. For example, level
                    // 21 fails level > 21 and takes the third bucket.
                    if (level > 50) {
                        capsule2BatteryWidgetView.emojiView.setImageDrawable(capsule2BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_50));
                        color = 4287228671L;
                    } else if (level > 21) {
                        capsule2BatteryWidgetView.emojiView.setImageDrawable(capsule2BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_21_50));
                        color = 4294825796L;
                    } else if (level > 11) {
                        capsule2BatteryWidgetView.emojiView.setImageDrawable(capsule2BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_11_20));
                        color = 4294814313L;
                    } else {
                        capsule2BatteryWidgetView.emojiView.setImageDrawable(capsule2BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_0_10));
                        color = 4294866294L;
                    }
                    // Status 2 is the platform's charging value; a missing status defaults to 4,
                    // so the non-charging label shows.
                    if (intent.getIntExtra("status", 4) == 2) {
                        capsule2BatteryWidgetView.statusView.setText(capsule2BatteryWidgetView.getResources().getText(R.string.lib_battery_level_charging));
                    } else {
                        capsule2BatteryWidgetView.statusView.setText(capsule2BatteryWidgetView.getResources().getText(R.string.lib_battery_level_status_1));
                    }
                    Drawable background = capsule2BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_1_battery_bg);
                    // SRC_IN replaces the drawable's colors with the bucket color while keeping
                    // its alpha shape.
                    background.setColorFilter(new PorterDuffColorFilter((int) color, PorterDuff.Mode.SRC_IN));
                    // Gravity 3 and orientation 1 clip horizontally from the left edge, so the
                    // fill grows rightward as the level rises.
                    Drawable clipDrawable = new ClipDrawable(background, 3, 1);
                    // Map the battery level onto the visible part of the clipped background
                    clipDrawable.setLevel((int) ((level * 100 * 0.756f) + 1218.0f));
                    capsule2BatteryWidgetView.batteryView.setImageDrawable(clipDrawable);
                    // This widget shows the raw level with no suffix.
                    capsule2BatteryWidgetView.levelView.setText(String.valueOf(level));
                    return;
                }
                return;
            case 2:
                CapsuleBatteryWidgetView capsuleBatteryWidgetView = (CapsuleBatteryWidgetView) this.target;
                if (intent != null) {
                    int level = intent.getIntExtra("level", 0);
                    long color;
                    // Uses the same edges at 50 and 21 as the capsule-2 branch, but levels 0 to 21
                    // share one color. Only the emoji changes at 5: 6 to 21 gets the level-5 emoji
                    // and 5 or less the level-0 emoji, and the shadow image follows the color
                    // bucket.
                    if (level > 50) {
                        capsuleBatteryWidgetView.emojiView.setImageDrawable(capsuleBatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_50));
                        capsuleBatteryWidgetView.shadowView.setImageDrawable(capsuleBatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_blue));
                        color = 4283359228L;
                    } else if (level > 21) {
                        capsuleBatteryWidgetView.emojiView.setImageDrawable(capsuleBatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_20));
                        capsuleBatteryWidgetView.shadowView.setImageDrawable(capsuleBatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_yellow));
                        color = 4294892103L;
                    } else {
                        if (level > 5) {
                            capsuleBatteryWidgetView.emojiView.setImageDrawable(capsuleBatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_5));
                            capsuleBatteryWidgetView.shadowView.setImageDrawable(capsuleBatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_red));
                        } else {
                            capsuleBatteryWidgetView.emojiView.setImageDrawable(capsuleBatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_0));
                            capsuleBatteryWidgetView.shadowView.setImageDrawable(capsuleBatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_red));
                        }
                        color = 4294865000L;
                    }
                    // Same charging test as the capsule-2 branch, with a different non-charging
                    // label.
                    if (intent.getIntExtra("status", 4) == 2) {
                        capsuleBatteryWidgetView.statusView.setText(capsuleBatteryWidgetView.getResources().getText(R.string.lib_battery_level_charging));
                    } else {
                        capsuleBatteryWidgetView.statusView.setText(capsuleBatteryWidgetView.getResources().getText(R.string.lib_battery_level_status));
                    }
                    Drawable background = capsuleBatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_bg);
                    background.setColorFilter(new PorterDuffColorFilter((int) color, PorterDuff.Mode.SRC_IN));
                    Drawable clipDrawable = new ClipDrawable(background, 3, 1);
                    // Maps 0 to 100 onto levels 1218 to 8778 of ClipDrawable's 0 to 10000 range.
                    // For example, level 50 gives 50 * 100 * 0.756 + 1218 = 4998, and level 0
                    // still shows 1218.
                    clipDrawable.setLevel((int) ((level * 100 * 0.756f) + 1218.0f));
                    capsuleBatteryWidgetView.batteryView.setImageDrawable(clipDrawable);
                    capsuleBatteryWidgetView.levelView.setText(String.valueOf(level));
                    return;
                }
                return;
            case 3:
                CellBatteryWidgetView cellBatteryWidgetView = (CellBatteryWidgetView) this.target;
                if (intent != null) {
                    int level = intent.getIntExtra("level", 0);
                    long color;
                    // Three color buckets: above 50, 22 to 50, and 21 or less; this widget sets no
                    // emoji or status text.
                    if (level > 50) {
                        color = 4280273996L;
                    } else if (level > 21) {
                        color = 4294498122L;
                    } else {
                        color = 4294076241L;
                    }
                    intent.getIntExtra("status", 4);
                    Bitmap bitmap = Bitmap.createBitmap(450, 450, Bitmap.Config.ARGB_8888);
                    new Canvas(bitmap);
                    Drawable background = cellBatteryWidgetView.getResources().getDrawable(R.drawable.lib_cell_percent_battery_bg);
                    background.setColorFilter(new PorterDuffColorFilter((int) color, PorterDuff.Mode.SRC_IN));
                    Drawable clipDrawable = new ClipDrawable(background, 3, 1);
                    clipDrawable.setLevel((int) ((level * 100 * 0.756f) + 1218.0f));
                    cellBatteryWidgetView.batteryView.setImageDrawable(clipDrawable);
                    // Passes the level and a "%" suffix to setTextWithSuffix for the level view.
                    IntrinsicsHelper.setTextWithSuffix(level, "%", cellBatteryWidgetView.levelView);
                    return;
                }
                return;
            case 4:
                // A missing level extra reads as 100 here, not 0.
                int composeLevel = intent.getIntExtra("level", 100);
                ComposeWidgetView composeWidgetView = (ComposeWidgetView) this.target;
                TextView batteryTextView = composeWidgetView.getBatteryTextView();
                if (batteryTextView != null) {
                    IntrinsicsHelper.setTextWithSuffix(composeLevel, "%", batteryTextView);
                }
                ImageView batteryClipView = composeWidgetView.getBatteryClipView();
                // The clip is updated only when the view currently holds a ClipDrawable. Level
                // times 100 spans the full 0 to 10000 range, so 37 becomes 3700.
                if ((batteryClipView != null ? batteryClipView.getDrawable() : null) instanceof ClipDrawable) {
                    ImageView clipView = composeWidgetView.getBatteryClipView();
                    Drawable drawable = clipView != null ? clipView.getDrawable() : null;
                    ((ClipDrawable) drawable).setLevel(composeLevel * 100);
                }
                // refresh runs even when neither battery view exists.
                composeWidgetView.refresh();
                return;
            case 5:
                CornerShape cornerShape = (CornerShape) this.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) cornerShape.connectivity;
                ArrayList listeners = (ArrayList) cornerShape.listeners;
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // Counts as connected only when an active network exists and reports isConnected;
                // no active network means disconnected.
                boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                for (int i = 0; i < listeners.size(); i++) {
                    CustomizationPickerActivity customizationPickerActivity = ((NetworkListener) listeners.get(i)).activity;
                    // Each listener's activity flag is written only when it differs from the new
                    // state; nothing else reacts here.
                    if (connected != customizationPickerActivity.networkAvailable) {
                        customizationPickerActivity.networkAvailable = connected;
                    }
                }
                return;
            case 6:
                FreeStyleWidget freeStyleWidget = (FreeStyleWidget) this.target;
                if ("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE".equals(intent.getAction())) {
                    // The extra defaults to the widget's own id, so a create broadcast without
                    // appWidgetId also matches, while a different id is ignored.
                    if (intent.getIntExtra("appWidgetId", freeStyleWidget.widgetId) == freeStyleWidget.widgetId) {
                        // Re-applies the id the widget already holds.
                        freeStyleWidget.setWidgetId(freeStyleWidget.widgetId);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                KidZoneService kidZoneService = (KidZoneService) this.target;
                // Activity-change broadcasts record the package of the component in
                // extra_component_name. Any other action this receiver gets sets KidZoneActivity's
                // static actionReceived flag, which all instances share.
                if ("launcher.pie.launcher.ACTION_RECEIVE_ACTIVITY_CHANGE".equals(intent.getAction())) {
                    BaseBundle extras = intent.getExtras();
                    // Missing extras or a missing component leave launchedPackage as it was.
                    if (extras != null) {
                        ComponentName componentName = (ComponentName) extras.get("extra_component_name");
                        if (componentName != null) {
                            kidZoneService.launchedPackage = componentName.getPackageName();
                            componentName.getClassName();
                        }
                    }
                    return;
                } else {
                    KidZoneActivity.actionReceived = true;
                    return;
                }
            case 8:
                PackageChangeHandler packageChangeHandler = (PackageChangeHandler) this.target;
                String packageAction = intent.getAction();
                PackageEventLogger.getInstance();
                // Only the three package actions go on to read the data URI. The
                // external-applications actions are handled here, and every other action returns
                // with no effect.
                if (!"android.intent.action.PACKAGE_CHANGED".equals(packageAction) && !"android.intent.action.PACKAGE_REMOVED".equals(packageAction) && !"android.intent.action.PACKAGE_ADDED".equals(packageAction)) {
                    if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(packageAction)) {
                        intent.getBooleanExtra("android.intent.extra.REPLACING", !AdFlags.enabled);
                        intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                        Iterator iterator = packageChangeHandler.getListeners().iterator();
                        if (iterator.hasNext()) {
                            throw StringUtils.unexpectedElement(iterator);
                        }
                        return;
                    } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(packageAction)) {
                        intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                        intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                        Iterator iterator = packageChangeHandler.getListeners().iterator();
                        if (iterator.hasNext()) {
                            throw StringUtils.unexpectedElement(iterator);
                        }
                        return;
                    } else {
                        return;
                    }
                }
                // For a package: URI the scheme-specific part is the package name; a null or empty
                // name returns with nothing done.
                String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
                boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                if (schemeSpecificPart != null && schemeSpecificPart.length() != 0) {
                    if ("android.intent.action.PACKAGE_CHANGED".equals(packageAction)) {
                        Iterator iterator = packageChangeHandler.getListeners().iterator();
                        if (iterator.hasNext()) {
                            throw StringUtils.unexpectedElement(iterator);
                        }
                        return;
                    } else if ("android.intent.action.PACKAGE_REMOVED".equals(packageAction)) {
                        // A removal that is part of a replacement returns without visiting the
                        // listeners. An addition reaches the listener list whether or not it is
                        // replacing.
                        if (!replacing) {
                            Iterator iterator = packageChangeHandler.getListeners().iterator();
                            if (iterator.hasNext()) {
                                throw StringUtils.unexpectedElement(iterator);
                            }
                            return;
                        }
                        return;
                    } else if ("android.intent.action.PACKAGE_ADDED".equals(packageAction)) {
                        if (!replacing) {
                            Iterator iterator = packageChangeHandler.getListeners().iterator();
                            if (iterator.hasNext()) {
                                throw StringUtils.unexpectedElement(iterator);
                            }
                            return;
                        }
                        Iterator iterator = packageChangeHandler.getListeners().iterator();
                        if (iterator.hasNext()) {
                            throw StringUtils.unexpectedElement(iterator);
                        }
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 9:
                LiuDigtalClock liuDigtalClock = (LiuDigtalClock) this.target;
                intent.getAction();
                String colorMode = intent.getStringExtra("extra_color");
                // Modes are compared case-sensitively. A recognized mode sets exactly one of the
                // three flags, and an unknown or missing mode leaves the clock's flags as they
                // were.
                boolean isAuto = "Auto".equals(colorMode);
                boolean isDark = "Dark".equals(colorMode);
                boolean isLight = "Light".equals(colorMode);
                if (isAuto || isDark || isLight) {
                    LiuDigtalClock.setAutoColor(liuDigtalClock, isAuto);
                    LiuDigtalClock.setDarkColor(liuDigtalClock, isDark);
                    LiuDigtalClock.setLightColor(liuDigtalClock, isLight);
                }
                // Runs for every broadcast, whether or not the mode was recognized.
                liuDigtalClock.onWallpaperChange();
                return;
            case 10:
                ((LottieBatteryWidgetView) this.target).updateBattery(intent);
                return;
            case 11:
                MainActivity mainActivity = (MainActivity) this.target;
                // Only the feedback service's data action is handled, and empty or missing data is
                // skipped.
                if (TextUtils.equals(intent.getAction(), GetFeedBackService.ACTION_FEEDBACK_DATA)) {
                    String feedbackData = intent.getStringExtra("data");
                    if (!TextUtils.isEmpty(feedbackData)) {
                        // Parsed entries are inserted ahead of the existing items.
                        mainActivity.items.addAll(0, statusinfoJsonUtil.parse(feedbackData));
                        if (!mainActivity.items.isEmpty()) {
                            Iterator<StatusInfo> iterator = ((ArrayList<StatusInfo>) mainActivity.items).iterator();
                            // Finds the largest timestamp over all items, old and new, starting
                            // from 0; for example, timestamps 5, 9 and 3 store 9. commit writes
                            // synchronously before the adapter refresh.
                            long j = 0;
                            while (iterator.hasNext()) {
                                long time = iterator.next().timestamp;
                                if (j < time) {
                                    j = time;
                                }
                            }
                            mainActivity.editor.putLong("time", j).commit();
                        }
                        mainActivity.adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 12:
                NewThemeTabActivity newThemeTabActivity = (NewThemeTabActivity) this.target;
                String themeAction = intent.getAction();
                // A download and an uninstall run the same three steps in the same order: reload
                // themes, rebuild tabs, then refresh the adapter.
                if (TextUtils.equals(themeAction, ".action_theme_download_label")) {
                    newThemeTabActivity.reloadThemes();
                    newThemeTabActivity.refreshTabs();
                    newThemeTabActivity.adapter.notifyDataSetChanged();
                    return;
                } else if (TextUtils.equals(themeAction, "com.welrovan.themeaction_uninstalled_theme")) {
                    newThemeTabActivity.reloadThemes();
                    newThemeTabActivity.refreshTabs();
                    newThemeTabActivity.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 13:
                ((RainbowBatteryWidgetView) this.target).updateBattery(intent);
                return;
            case 14:
                ((RingBatteryWidgetView) this.target).updateBattery(intent);
                return;
            case 15:
                ((SimpleCircleBatteryWidgetView) this.target).updateBattery(intent);
                return;
            case 16:
                ThemeEachCategoryActivity themeEachCategoryActivity = (ThemeEachCategoryActivity) this.target;
                intent.getDataString();
                String categoryAction = intent.getAction();
                if (TextUtils.equals(categoryAction, "com.welrovan.themeaction_uninstalled_theme") || TextUtils.equals(categoryAction, "com.welrovan.themeaction_installed_theme")) {
                    // A loading dialog starts only when none exists, no data has loaded and the
                    // theme list is empty, so repeated broadcasts don't stack dialogs.
                    if (themeEachCategoryActivity.progressDialog == null && themeEachCategoryActivity.loadedData == null && themeEachCategoryActivity.themes.size() == 0) {
                        // Without a network a toast shows instead and no dialog is created, so a
                        // later broadcast can try again.
                        if (!BitmapUtils.isNetworkAvailable()) {
                            ToastHelper2.makeText(themeEachCategoryActivity, "Network is not available, please check", 0).show();
                        } else {
                            ProgressDialog progressDialog = new ProgressDialog(themeEachCategoryActivity);
                            themeEachCategoryActivity.progressDialog = progressDialog;
                            progressDialog.setMessage("Loading...");
                            themeEachCategoryActivity.progressDialog.show();
                            // The runnable is posted to run 10000 ms later.
                            themeEachCategoryActivity.handler.postDelayed(new DispatchRunnable8(11, themeEachCategoryActivity), 10000L);
                        }
                    }
                    // The refresh and adapter update run on every install or uninstall broadcast,
                    // whether or not a dialog was started.
                    themeEachCategoryActivity.refreshThemes();
                    BaseAdapter baseAdapter = themeEachCategoryActivity.adapter;
                    if (baseAdapter != null) {
                        baseAdapter.notifyDataSetChanged();
                    }
                    Dialog dialog = themeEachCategoryActivity.progressDialog;
                    // The dialog is dismissed only when it is showing and data has arrived;
                    // otherwise it stays open here.
                    if (dialog != null && dialog.isShowing() && themeEachCategoryActivity.loadedData != null) {
                        Dialog shownDialog = themeEachCategoryActivity.progressDialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 17:
                WallpaperLocalView wallpaperLocalView = (WallpaperLocalView) this.target;
                // Reloads the local list into the view and refreshes its adapter, then unregisters
                // the receiver stored on the view and nulls that field.
                wallpaperLocalView.wallpapers = ThemeProvider.getLocalWallpapers();
                wallpaperLocalView.adapter.notifyDataSetChanged();
                wallpaperLocalView.context.unregisterReceiver(wallpaperLocalView.receiver);
                wallpaperLocalView.receiver = null;
                return;
            case 18:
                String wallpaperAction = intent.getAction();
                if (TextUtils.equals(wallpaperAction, "com.welrovan.theme_WALLPAPER_ONLINE_ACTION")) {
                    // Only the online-wallpaper action is handled, and only when the activity
                    // already has a latest view.
                    WallpaperLatestView wallpaperLatestView = ((WallpaperSelectActivity) this.target).latestView;
                    if (wallpaperLatestView != null) {
                        wallpaperLatestView.update();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Preferences are read through the service's application context, not the
                // broadcast's context.
                RippleWallpaper rippleWallpaper = (RippleWallpaper) this.target;
                Context serviceContext = rippleWallpaper.service;
                String rippleAction = intent.getAction();
                // A null action is ignored. Mode 4 is Context.MODE_MULTI_PROCESS, and missing
                // paths read as empty strings. reload is set together with the new paths.
                if (rippleAction != null && rippleAction.equals("action_change_wave_wallpaper")) {
                    rippleWallpaper.reload = true;
                    rippleWallpaper.backgroundPath = serviceContext.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).getString("water_ripple_wallpaper_background_path", "");
                    rippleWallpaper.maskPath = serviceContext.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).getString("water_ripple_wallpaper_mask_path", "");
                    return;
                }
                return;
        }
    }
}
