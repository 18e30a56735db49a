/*
 * Routes broadcasts for many screens, widgets and services through one BroadcastReceiver class:
 * the constructor stores an integer type and a target object, and onReceive switches on type,
 * casts target to the class that branch expects and updates it. Battery widgets read the level and
 * status extras, pick a tint and emoji by level band and fill a horizontally clipped background.
 * Other branches refresh weather, theme lists, wallpapers, video playback, dialogs or pending
 * workspace views. Each instance serves one target, so the type and target passed together must
 * match or the cast fails on the first broadcast.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.weather.widget.BatteryClockWeather4x2;
import com.weather.widget.LiuDigtalClock;
import com.dalnorio.lib.battery.Capsule1BatteryWidgetView;
import com.dalnorio.lib.battery.Capsule3BatteryWidgetView;
import com.dalnorio.lib.battery.CatBatteryWidgetView;
import com.dalnorio.lib.battery.Cell1BatteryWidgetView;
import com.dalnorio.lib.battery.HeartBatteryWidgetView;
import com.dalnorio.lib.battery.HorseBatteryWidgetView;
import com.dalnorio.lib.battery.SimpleCircle1BatteryWidgetView;
import com.dalnorio.lib.battery.WeekBatteryWidgetView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import launcher.pie.kidzone.KidZoneActivity;
import launcher.pie.launcher.R;

import rounded.corners.roundcorner.MainActivity;

public final class DispatchReceiver extends BroadcastReceiver {
    /**
     * Selects the switch branch in onReceive; fixed for the receiver's life.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its runtime class must be the one that branch casts to.
     */
    public final Object target;

    /**
     * Stores id as type and self as target without checking that they agree; a mismatch only shows
     * up as a ClassCastException inside onReceive.
     */
    public DispatchReceiver(int id, Object self) {
        this.type = id;
        this.target = self;
    }

    /**
     * Only cases 2, 3 and 5 test intent for null before reading it; any type without its own case,
     * including negatives and values above 20, falls to the PendingRequest branch.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch(type) {
            case 0:
                // Refreshes the ToolbarLock on any broadcast, whatever its action.
                ToolbarLock holder = (ToolbarLock) this.target;
                holder.refresh();
                break;
            case 1:
                BatteryClockWeather4x2 self = (BatteryClockWeather4x2) this.target;
                String action = intent.getAction();
                // Acts only on the sticky battery broadcast; other actions reaching this receiver
                // are ignored.
                if (TextUtils.equals(action, "android.intent.action.BATTERY_CHANGED")) {
                    // Missing extras default to level 100 and status 2, so an intent without them
                    // reads as full and charging; status 2 is
                    // BatteryManager.BATTERY_STATUS_CHARGING.
                    int batteryPct = intent.getIntExtra("level", 100);
                    int plugged = intent.getIntExtra("status", 2);
                    boolean x = plugged == 2;
                    self.onBatteryChanged(batteryPct, x);
                }
                break;
            case 2:
                Capsule1BatteryWidgetView holder_1BatteryWidgetView = (Capsule1BatteryWidgetView) this.target;
                // A null intent leaves the widget unchanged.
                if (intent != null) {
                    // Level is split into four bands by strict comparisons: 51 to 100, 22 to 50,
                    // 12 to 21 and 11 or below; for example 21 fails > 21 and lands in the third
                    // band, and 11 fails > 11 and lands in the last.
                    int chargeLevel = intent.getIntExtra("level", 0);
                    long color;
                    if (chargeLevel > 50) {
                        holder_1BatteryWidgetView.emojiView.setImageDrawable(holder_1BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_50));
                        // Each band stores an ARGB value as a long; it is narrowed to int when the
                        // color filter is built.
                        color = 4287228671L;
                    } else {
                        if (chargeLevel > 21) {
                            holder_1BatteryWidgetView.emojiView.setImageDrawable(holder_1BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_21_50));
                            color = 4294825796L;
                        } else {
                            if (chargeLevel > 11) {
                                holder_1BatteryWidgetView.emojiView.setImageDrawable(holder_1BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_11_20));
                                color = 4294814313L;
                            } else {
                                holder_1BatteryWidgetView.emojiView.setImageDrawable(holder_1BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_0_10));
                                color = 4294866294L;
                            }
                        }
                    }

                    // Status defaults to 4, so a missing extra shows the non-charging text; only 2
                    // shows the charging text.
                    int level = intent.getIntExtra("status", 4);
                    if (level == 2) {
                        holder_1BatteryWidgetView.statusText.setText(holder_1BatteryWidgetView.getResources().getText(R.string.lib_battery_level_charging));
                    } else {
                        holder_1BatteryWidgetView.statusText.setText(holder_1BatteryWidgetView.getResources().getText(R.string.lib_battery_level_status_1));
                    }

                    // Tints the background with the band color in SRC_IN mode, so only its
                    // non-transparent pixels take the color.
                    Drawable backgroundDrawable = holder_1BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_1_battery_bg);
                    backgroundDrawable.setColorFilter(new PorterDuffColorFilter((int)color, PorterDuff.Mode.SRC_IN));
                    // Gravity 3 is Gravity.LEFT and orientation 1 is ClipDrawable.HORIZONTAL, so
                    // the fill grows from the left edge as the level rises.
                    ClipDrawable clipDrawable = new ClipDrawable(backgroundDrawable, 3, 1);
                    // map the battery level onto the visible part of the clipped background
                    clipDrawable.setLevel((int)(chargeLevel * 100 * 0.756F + 1218.0F));
                    // The clipped drawable replaces the battery image on each broadcast, and the
                    // level text shows the raw number with no percent sign.
                    holder_1BatteryWidgetView.batteryView.setImageDrawable(clipDrawable);
                    holder_1BatteryWidgetView.levelText.setText(String.valueOf(chargeLevel));
                }
                break;
            case 3:
                // Same flow as case 2, but each band also sets a shadow image and the thresholds
                // differ.
                Capsule3BatteryWidgetView holder_3BatteryWidgetView = (Capsule3BatteryWidgetView) this.target;
                if (intent != null) {
                    int level_1 = intent.getIntExtra("level", 0);
                    long color_2;
                    // Bands are above 50, 22 to 50, and 21 or below, where levels 6 to 21 and 0 to
                    // 5 get separate emoji and shadows.
                    if (level_1 > 50) {
                        holder_3BatteryWidgetView.emojiView.setImageDrawable(holder_3BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_50));
                        holder_3BatteryWidgetView.shadowView.setImageDrawable(holder_3BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_blue));
                        color_2 = 4283359228L;
                    } else {
                        if (level_1 > 21) {
                            holder_3BatteryWidgetView.emojiView.setImageDrawable(holder_3BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_20));
                            holder_3BatteryWidgetView.shadowView.setImageDrawable(holder_3BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_yellow));
                            color_2 = 4294892103L;
                        } else {
                            if (level_1 > 5) {
                                holder_3BatteryWidgetView.emojiView.setImageDrawable(holder_3BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_5));
                                holder_3BatteryWidgetView.shadowView.setImageDrawable(holder_3BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_red));
                            } else {
                                holder_3BatteryWidgetView.emojiView.setImageDrawable(holder_3BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_0));
                                holder_3BatteryWidgetView.shadowView.setImageDrawable(holder_3BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_red));
                            }

                            // Assigned after the inner branch, so both low bands share one tint.
                            color_2 = 4294865000L;
                        }
                    }

                    // Default 4 means a missing status shows the plain status text rather than the
                    // charging text.
                    int status = intent.getIntExtra("status", 4);
                    if (status == 2) {
                        holder_3BatteryWidgetView.statusText.setText(holder_3BatteryWidgetView.getResources().getText(R.string.lib_battery_level_charging));
                    } else {
                        holder_3BatteryWidgetView.statusText.setText(holder_3BatteryWidgetView.getResources().getText(R.string.lib_battery_level_status));
                    }

                    Drawable backgroundDrawable_1 = holder_3BatteryWidgetView.getResources().getDrawable(R.drawable.lib_capsule_battery_bg);
                    backgroundDrawable_1.setColorFilter(new PorterDuffColorFilter((int)color_2, PorterDuff.Mode.SRC_IN));
                    ClipDrawable clipDrawable_1 = new ClipDrawable(backgroundDrawable_1, 3, 1);
                    // Clip level is out of 10000: level 0 gives 1218, level 50 gives
                    // 50*100*0.756+1218 = 4998 and level 100 gives 8778, so the visible fill spans
                    // roughly 12 to 88 percent of the width.
                    clipDrawable_1.setLevel((int)(level_1 * 100 * 0.756F + 1218.0F));
                    holder_3BatteryWidgetView.batteryView.setImageDrawable(clipDrawable_1);
                    holder_3BatteryWidgetView.levelText.setText(String.valueOf(level_1));
                }
                break;
            case 4:
                CatBatteryWidgetView self_1 = (CatBatteryWidgetView) this.target;
                // Hands the whole intent to the widget, which does its own parsing; cases 6, 7, 16
                // and 20 work the same way for their widgets.
                self_1.updateBattery(intent);
                break;
            case 5:
                Cell1BatteryWidgetView holder_2 = (Cell1BatteryWidgetView) this.target;
                if (intent != null) {
                    // Three tint bands: above 50, 22 to 50, and 21 or below; there is no emoji or
                    // status text in this widget.
                    int batteryLevel = intent.getIntExtra("level", 0);
                    long color_3;
                    if (batteryLevel > 50) {
                        color_3 = 4280273996L;
                    } else if (batteryLevel > 21) {
                        color_3 = 4294498122L;
                    } else {
                        color_3 = 4294076241L;
                    }

                    intent.getIntExtra("status", 4);
                    Bitmap bitmap = Bitmap.createBitmap(450, 450, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Drawable backgroundDrawable_2 = holder_2.getResources().getDrawable(R.drawable.lib_cell_percent_battery_bg);
                    backgroundDrawable_2.setColorFilter(new PorterDuffColorFilter((int)color_3, PorterDuff.Mode.SRC_IN));
                    ClipDrawable clipDrawable_2 = new ClipDrawable(backgroundDrawable_2, 3, 1);
                    clipDrawable_2.setLevel((int)(batteryLevel * 100 * 0.756F + 1218.0F));
                    holder_2.batteryView.setImageDrawable(clipDrawable_2);
                    IntrinsicsHelper.setTextWithSuffix(batteryLevel, "%", holder_2.levelText);
                }
                break;
            case 6:
                HeartBatteryWidgetView self_2 = (HeartBatteryWidgetView) this.target;
                self_2.updateBattery(intent);
                break;
            case 7:
                HorseBatteryWidgetView self_3 = (HorseBatteryWidgetView) this.target;
                self_3.updateBattery(intent);
                break;
            case 8:
                // Marks the activity stopped and drops every pending message and callback on its
                // handler, since removeCallbacksAndMessages(null) matches all tokens.
                KidZoneActivity activity = (KidZoneActivity) this.target;
                activity.stopped = true;
                activity.handler.removeCallbacksAndMessages(null);
                // Only when the views exist: shows the mask and its hint and hides the content.
                if (activity.maskView != null) {
                    activity.maskView.setVisibility(View.VISIBLE);
                    activity.maskHint.setVisibility(View.VISIBLE);
                    activity.contentView.setVisibility(View.GONE);
                }

                activity.stopped = true;
                break;
            case 9:
                LiuDigtalClock clock = (LiuDigtalClock) this.target;
                // The weather refresh runs only when an active network is available and the action
                // is USER_PRESENT, which the system sends once the device is unlocked.
                ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService("connectivity");
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                String action_1 = intent.getAction();
                if (info != null && info.isAvailable() && "android.intent.action.USER_PRESENT".equals(action_1)) {
                    long now = System.currentTimeMillis();

                    long lastUpdate;
                    // getLong throws ClassCastException if the key holds another type; the entry
                    // is then removed and treated as 0.
                    try {
                        lastUpdate = LiuDigtalClock.getPrefs(clock).getLong("time_stamp", 0L);
                    } catch (Exception e) {
                        LiuDigtalClock.getPrefs(clock).edit().remove("time_stamp").commit();
                        lastUpdate = 0L;
                    }

                    // refresh the weather when the last update is more than 4 hours old
                    if (lastUpdate != 0L && (now - lastUpdate) / 3600000L > 4L) {
                        // Division truncates to whole hours, so the quotient first exceeds 4 at 5
                        // hours elapsed: 4h59m gives 17,940,000 / 3,600,000 = 4. A stored 0,
                        // meaning no timestamp, never triggers the refresh.
                        LiuDigtalClock.automaticUpdateWeather(context, clock);
                    }
                }
                break;
            case 10:
                ThemeWrapper wrapper = (ThemeWrapper) this.target;
                // Only a broadcast addressed to this app's own package with action setWallpaper
                // sets the flag; a null package fails the match.
                String intentPackage = intent.getPackage();
                String action_2 = intent.getAction();
                if (TextUtils.equals(intentPackage, context.getPackageName()) && TextUtils.equals(action_2, "setWallpaper")) {
                    wrapper.host.wallpaperSet = true;
                }
                break;
            case 11:
                DialogHolder dialogHolder = (DialogHolder) this.target;
                // Any exception from dismiss is swallowed, so this branch never throws out of
                // onReceive.
                try {
                    dialogHolder.dismiss();
                } catch (Exception e) {
                    ;
                }
                break;
            case 12:
                MainActivity cornerActivity = (MainActivity) this.target;
                // Matches the action built from the activity's package name plus a fixed suffix,
                // then mirrors the stored preference into the switch, defaulting to off.
                if (intent.getAction() != null && intent.getAction().equals(cornerActivity.getPackageName() + ".action_enable_corner")) {
                    cornerActivity.enableSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_enable_corner", false));
                }
                break;
            case 13:
                // Target is cast only after the action matches, so other actions never touch it.
                if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), "UPDATE_ICONS")) {
                    com.galnerel.edit.studio.MainActivity iconActivity = (com.galnerel.edit.studio.MainActivity) this.target;
                    iconActivity.refreshIfChanged();
                }
                break;
            case 14:
                MineThemeView themeView = (MineThemeView) this.target;
                // Two actions are checked in turn on every broadcast: a theme uninstall request
                // and a theme-applied notice.
                Context context_1 = themeView.context;
                String action_3 = intent.getAction();
                if (TextUtils.equals(action_3, "uninstall_theme")) {
                    // position indexes themeList and defaults to 0; pkg names the theme package
                    // and name its display name.
                    int position = intent.getIntExtra("uninstall_position", 0);
                    String pkg = intent.getStringExtra("uninstall_pkg");
                    String name = intent.getStringExtra("uninstall_name");
                    ArrayList themeDataList = themeView.themeList;
                    // If the theme being removed is the current one, the code falls back to the
                    // entry at index 1, and only when the list holds at least two entries.
                    if (TextUtils.equals(themeView.currentThemePkg, pkg)) {
                        HashMap positions = themeView.themePositions;
                        if (themeDataList.size() - 1 >= 1) {
                            ThemeInfo2 defaultTheme = (ThemeInfo2)themeDataList.get(1);
                            // Nothing happens when the fallback is already applied.
                            if (!defaultTheme.applied) {
                                // The progress dialog is stored on the view and shown before the
                                // availability check, so both paths below start with it visible.
                                themeView.progressDialog = new ProgressDialog(context_1);
                                themeView.progressDialog.setMessage(context_1.getString(R.string.applying_theme));
                                themeView.progressDialog.show();

                                // For an available fallback: clear applied on the entry found
                                // through themePositions for the current package (index 1 if
                                // unmapped), then make the fallback current and applied.
                                if (defaultTheme.available) {
                                    ((ThemeInfo2)themeDataList.get(positions.get(themeView.currentThemePkg) == null ? 1
                                            : ((Integer)positions.get(themeView.currentThemePkg)).intValue())).applied = false;
                                    themeView.currentThemePkg = defaultTheme.packageName;
                                    defaultTheme.applied = true;
                                    String themeFileName = defaultTheme.name;
                                    // The apply request is a broadcast limited to this app's
                                    // package, carrying the fallback's name both as file name and
                                    // display name, plus its package.
                                    String applyAction = context_1.getPackageName() + ".ACTION_APPLY_THEME";
                                    Intent applyIntent = new Intent(applyAction);
                                    applyIntent.putExtra("EXTRA_THEME_FILE_NAME", themeFileName);
                                    applyIntent.putExtra("EXTRA_THEME_PKG", defaultTheme.packageName);
                                    applyIntent.putExtra("EXTRA_THEME_NAME", defaultTheme.name);
                                    applyIntent.setPackage(context_1.getPackageName());
                                    context_1.sendBroadcast(applyIntent);
                                    ThemeStore.instance.onThemeApplied(defaultTheme);
                                    // The wallpaper folder uses the theme name with spaces
                                    // removed, e.g. Blue Sky becomes BlueSky.
                                    String themeName = defaultTheme.name.replace(" ", "").trim();
                                    String wallpaperPath = StringUtils.concat(BitmapUtils.baseDir, themeName, "/wallpaper.jpg");
                                    // The app's base directory is tried first, then a hidden
                                    // folder on external storage; a found file is loaded by
                                    // DispatchTask type 8 on TaskExecutor2, and if neither exists
                                    // onWallpaperMissing runs.
                                    if (BitmapUtils.fileExists(wallpaperPath)) {
                                        TaskExecutor2.execute(new DispatchTask(8, themeView, wallpaperPath));
                                    } else {
                                        // Any exception while building or checking the external
                                        // path also leads to onWallpaperMissing.
                                        try {
                                            String externalPath = Environment.getExternalStorageDirectory().getPath()
                                                    + "/.ThemePlay/" + themeName + "/wallpaper.jpg";
                                            if (BitmapUtils.fileExists(externalPath)) {
                                                TaskExecutor2.execute(new DispatchTask(8, themeView, externalPath));
                                            } else {
                                                themeView.onWallpaperMissing();
                                            }
                                        } catch (Exception e) {
                                            themeView.onWallpaperMissing();
                                        }
                                    }
                                } else {
                                    // An unavailable fallback is handed to DispatchRunnable4 type
                                    // 3, posted on the view after 100 ms.
                                    themeView.postDelayed(new DispatchRunnable4(3, themeView), 100L);
                                }
                            }
                        }
                    }

                    boolean installed;
                    try {
                        // getPackageInfo throws when pkg is not an installed package, so reaching
                        // installed = true means the theme is an app; flag 1 is
                        // PackageManager.GET_ACTIVITIES.
                        context_1.getPackageManager().getPackageInfo(pkg, 1);
                        installed = true;
                    } catch (Exception e) {
                        installed = false;
                        // For a package that is not installed, the entry at position is treated as
                        // a downloaded theme; the listed built-in package names and any name of 19
                        // characters or fewer are left alone.
                        String pkgName = ((ThemeInfo2)themeDataList.get(position)).packageName;
                        if (!TextUtils.equals("com.oro.launcher.Native", pkgName) && !TextUtils.equals("com.oro.launcher.o", pkgName) && !TextUtils.equals("com.oro.launcher.o.round", pkgName) && !TextUtils.equals("com.oro.launcher.o.teardrop", pkgName) && !TextUtils.equals("com.oro.launcher.o.s8", pkgName) && !TextUtils.equals("com.oro.launcher.o.s8_no_unity", pkgName) && !TextUtils.equals("com.oro.launcher.o.ios", pkgName) && !TextUtils.equals("com.oro.launcher.o.square", pkgName) && !TextUtils.equals("com.oro.launcher.color_theme", pkgName) && pkgName.length() > 19) {
                            StringBuilder builder = new StringBuilder();
                            // The theme folder path comes from basePath and name via
                            // StringUtils.appendToString; the zip sits beside it with spaces in
                            // name encoded as %20, e.g. Blue Sky gives basePath + Blue%20Sky.zip.
                            String path = StringUtils.appendToString(((ThemeInfo2)themeDataList.get(position)).basePath, name, builder);
                            File file = new File(path);
                            String zipPath = ((ThemeInfo2)themeDataList.get(position)).basePath + name.replace(" ", "%20") + ".zip";
                            File zipFile = new File(zipPath);
                            // Files are deleted only when the folder exists; then the list is
                            // reloaded and an uninstalled-theme broadcast limited to this package
                            // is sent, which case 19 of this receiver also handles.
                            if (file.exists()) {
                                BitmapUtils.deleteDir(file.getPath());
                                BitmapUtils.deleteFile(zipFile.getPath());
                                themeView.update();
                                Intent actionIntent = new Intent();
                                actionIntent.setAction("com.welrovan.themeaction_uninstalled_theme");
                                actionIntent.setPackage(context_1.getPackageName());
                                context_1.sendBroadcast(actionIntent);
                            }
                        }
                    }

                    // the theme is still an installed app, so let the system uninstall it
                    if (installed) {
                        FeatureFlags2.uninstallApp(context_1, pkg);
                    }
                }

                // This is the same action string sent at the fallback step above; that broadcast
                // carries no theme_data or position extras, so if it arrives here pos is 0 and
                // appliedTheme is null.
                if (TextUtils.equals(action_3, context_1.getPackageName() + ".ACTION_APPLY_THEME")) {
                    ThemeInfo2 appliedTheme = (ThemeInfo2)intent.getSerializableExtra("theme_data");
                    int pos = intent.getIntExtra("position", 0);
                    ThemeAdapter2 themeAdapter = themeView.adapter;
                    // The adapter changes only when pos is a valid index other than the current
                    // selection; refreshThemes below runs either way.
                    if (themeAdapter != null && pos >= 0 && pos < themeAdapter.themes.size() && pos != themeAdapter.selectedPosition) {
                        if (appliedTheme != null && pos < themeAdapter.themes.size()) {
                            // A serialized theme from the extra replaces the list entry, so the
                            // row shows the sender's copy.
                            themeAdapter.themes.set(pos, appliedTheme);
                        }

                        // A selectedPosition of -1 means nothing was selected, so there is no
                        // previous row to clear.
                        int lastPosition = themeAdapter.selectedPosition;
                        if (lastPosition != -1) {
                            themeAdapter.selectedTheme.applied = false;
                            themeAdapter.notifyItemChanged(lastPosition);
                        }

                        // The new selection is read back from the list, so it is the entry just
                        // stored whenever appliedTheme was non-null.
                        themeAdapter.selectedPosition = pos;
                        themeAdapter.selectedTheme = (ThemeInfo2)themeAdapter.themes.get(pos);
                        themeAdapter.notifyItemChanged(pos);
                    }
                    themeView.refreshThemes();
                }
                break;
            case 15:
                MineWallpaperView holder_4 = (MineWallpaperView) this.target;
                // Reloads local wallpapers, rebuilds the items and refreshes the adapter, then
                // unregisters the view's receiver and clears it, so the view reacts to one
                // broadcast per registration.
                holder_4.wallpapers = ThemeProvider.getLocalWallpapers();
                holder_4.items = MineWallpaperView.buildItems(holder_4.wallpapers);
                holder_4.adapter.notifyDataSetChanged();
                holder_4.context.unregisterReceiver(holder_4.receiver);
                holder_4.receiver = null;
                break;
            case 16:
                SimpleCircle1BatteryWidgetView self_4 = (SimpleCircle1BatteryWidgetView) this.target;
                self_4.updateBattery(intent);
                break;
            case 17:
                VideoPreviewActivity activity_1 = (VideoPreviewActivity) this.target;
                // If the video wallpaper service is already the live wallpaper, the preview
                // switches to playback and re-enables the set button; otherwise the path and sound
                // choice are saved, the wallpaper is set through the service and the activity
                // closes.
                if (WallpaperHelper.isLiveWallpaperSet(activity_1, VideoWallpaperService.class.getName())) {
                    String holder_5 = activity_1.videoPath;
                    if (holder_5 != null) {
                        activity_1.playVideo(holder_5);
                    }

                    activity_1.videoView.setVisibility(View.VISIBLE);
                    activity_1.previewView.setVisibility(View.INVISIBLE);
                    activity_1.setButton.setClickable(true);
                    String buttonText = activity_1.getResources().getString(R.string.set_to_wallpaper);
                    activity_1.setButton.setCurrentText(buttonText);
                    // playing becomes TRUE only when the view is already playing; it is left
                    // unchanged otherwise.
                    if (activity_1.videoView.isPlaying()) {
                        activity_1.playing = Boolean.TRUE;
                    }
                } else {
                    WallpaperHelper.saveVideoPath(activity_1.instance, activity_1.videoPath);
                    WallpaperHelper.saveVoice(activity_1.instance, activity_1.hasVoice);
                    VideoWallpaperService.setToWallpaper(activity_1.instance);
                    activity_1.finish();
                }
                break;
            case 18:
                VideoWallpaperService service = (VideoWallpaperService) this.target;
                service.getApplicationContext();
                VideoEngine engine = service.engine;
                // Both the engine and its player must exist; otherwise the broadcast is ignored.
                if (engine != null) {
                    MediaPlayer player = engine.mediaPlayer;
                    if (player != null) {
                        // The old player is stopped and released before a new one replaces it, so
                        // the engine does not keep a released player past this block.
                        player.stop();
                        service.engine.mediaPlayer.release();
                        VideoEngine engine_1 = service.engine;
                        engine_1.mediaPlayer = null;
                        VideoWallpaperService owner = engine_1.service;
                        Context serviceContext = owner.context;
                        engine_1.mediaPlayer = new MediaPlayer();

                        String videoPath = null;
                        try {
                            // Waits 200 ms on the receiver's thread before reading the path; mode
                            // 4 is Context.MODE_MULTI_PROCESS, so the preference file is reloaded
                            // and writes from another process are seen. An interrupt leaves
                            // videoPath null and the new player unconfigured.
                            Thread.sleep(200L);
                            videoPath = serviceContext.getSharedPreferences("video_path_name", 4).getString("video_path", null);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if (videoPath != null) {
                            try {
                                // Setup order is surface, data source, volume, looping, then a
                                // synchronous prepare; the player is not started here, and any
                                // failure is printed and leaves it partly set up.
                                engine_1.mediaPlayer.setSurface(engine_1.getSurfaceHolder().getSurface());
                                engine_1.mediaPlayer.setDataSource(videoPath);
                                // Volume is half on both channels when wallpaper_has_voice is true
                                // and silent otherwise.
                                boolean hasVoice = PreferenceManager.getDefaultSharedPreferences(serviceContext).getBoolean("wallpaper_has_voice", false);
                                if (hasVoice) {
                                    engine_1.mediaPlayer.setVolume(0.5F, 0.5F);
                                } else {
                                    engine_1.mediaPlayer.setVolume(0.0F, 0.0F);
                                }

                                engine_1.mediaPlayer.setLooping(true);
                                engine_1.mediaPlayer.prepare();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            owner.getApplicationContext();
                        }
                    }
                }
                break;
            case 19:
                WallpaperEachCategoryActivity activity_2 = (WallpaperEachCategoryActivity) this.target;
                String action_5 = intent.getAction();
                // Runs on theme installed or uninstalled broadcasts only.
                if (TextUtils.equals(action_5, "com.welrovan.themeaction_uninstalled_theme") || TextUtils.equals(action_5, "com.welrovan.themeaction_installed_theme")) {
                    // A loading dialog is shown only on a first load: no dialog yet, no category
                    // data and an empty wallpaper list; without a network a toast is shown
                    // instead.
                    if (activity_2.progressDialog == null && activity_2.categoryData == null && activity_2.wallpaperList.size() == 0) {
                        if (!BitmapUtils.isNetworkAvailable()) {
                            ToastHelper2.makeText(activity_2, "Network is not available, please check", 0).show();
                        } else {
                            activity_2.progressDialog = new ProgressDialog(activity_2);
                            activity_2.progressDialog.setMessage("Loading...");
                            activity_2.progressDialog.show();
                            // DispatchRunnable4 type 21 runs after 10 seconds on the activity's
                            // handler.
                            activity_2.handler.postDelayed(new DispatchRunnable4(21, activity_2), 10000L);
                        }
                    }

                    // The list and adapter refresh on every matching broadcast, not just the
                    // first.
                    activity_2.refreshList();
                    BaseAdapter categoryAdapter = activity_2.adapter;
                    if (categoryAdapter != null) {
                        categoryAdapter.notifyDataSetChanged();
                    }

                    Dialog dialog = activity_2.progressDialog;
                    // The dialog is dismissed only once category data exists, so a dialog opened
                    // above stays up while categoryData is null.
                    if (dialog != null && dialog.isShowing() && activity_2.categoryData != null) {
                        Dialog dialog_1 = activity_2.progressDialog;
                        if (dialog_1 != null) {
                            dialog_1.dismiss();
                        }
                    }
                }
                break;
            case 20:
                WeekBatteryWidgetView holder_8 = (WeekBatteryWidgetView) this.target;
                holder_8.updateBattery(intent);
                break;
            default:
                PendingRequest request = (PendingRequest) this.target;
                if ("workspace_update_immediately".equals(intent.getAction())) {
                    // viewCache is static and keyed by request.key; with no cached view the
                    // request is left pending.
                    View cachedView = (View)PendingRequest.viewCache.get(request.key);
                    if (cachedView != null) {
                        request.refreshView(cachedView);
                        request.setPending(false);
                    }
                }
        }

    }
}
