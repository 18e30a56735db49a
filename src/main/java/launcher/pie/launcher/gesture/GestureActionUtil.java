/*
 * Turns a recognized gesture into the action the user configured for it. startGestureAction maps
 * the gesture code to a stored action number and, in static fields, records the preference key of
 * any chosen app and the stored shortcut intent URI. It then runs the matching action, from
 * opening hidden apps, settings or the notification panel to launching an app, shortcut, recents,
 * search or voice. The static fields are shared across calls, and codes without a case leave them
 * as an earlier call set them.
 */
package launcher.pie.launcher.gesture;

import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import java.lang.reflect.Method;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.hideapp.HideAppsShowActivity;
import launcher.pie.launcher.locker.UnlockPatternActivity;
import launcher.pie.launcher.setting.SettingsActivity;
import launcher.pie.launcher.setting.SettingsProvider;
import launcher.pie.launcher.setting.data.SettingData;
import launcher.pie.launcher.util.OsUtil;

public final class GestureActionUtil {
    /** How far (in dp) the fingers of a swipe go before it counts as a gesture. */
    public static final int MIN_SWIPE_DP = 80;
    /**
     * Intent URI read by action 8; gesture 9 sets it to null.
     */
    private static String shortcutUri;
    /**
     * Preference key under which action 7 finds the chosen app as package and class.
     */
    private static String switchLauncherAppStr;

    /**
     * Gesture codes 3 to 7 and 10 to 13 each read their own action setting; any other code,
     * including 9, leaves action at 0, which matches no case, so nothing runs.
     */
    public static void startGestureAction(int gesture, Launcher launcher) {
        int action = 0;
        switch (gesture) {
            case 3:
                action = SettingsProvider.getGestureSwipeUp(launcher);
                switchLauncherAppStr = "pref_gesture_swipe_up_string";
                shortcutUri = SettingsProvider.getShortcutIntent(launcher, "pref_gesture_swipe_up");
                break;
            case 4:
                action = SettingsProvider.getGestureSwipeDown(launcher);
                switchLauncherAppStr = "pref_gesture_swipe_down_string";
                shortcutUri = SettingsProvider.getShortcutIntent(launcher, "pref_gesture_swipe_down");
                break;
            case 5:
                action = SettingsProvider.getGesturePinchIn(launcher);
                switchLauncherAppStr = "pref_gesture_pinch_in_string";
                shortcutUri = SettingsProvider.getShortcutIntent(launcher, "pref_gesture_pinch_in");
                break;
            case 6:
                action = SettingsProvider.getGesturePinchOut(launcher);
                switchLauncherAppStr = "pref_gesture_pinch_out_string";
                shortcutUri = SettingsProvider.getShortcutIntent(launcher, "pref_gesture_pinch_out");
                break;
            case 7:
                action = SettingsProvider.getGestureDesktopDoubleTap(launcher);
                switchLauncherAppStr = "pref_gesture_desktop_double_tap_string";
                shortcutUri = SettingsProvider.getShortcutIntent(launcher, "pref_gesture_desktop_double_tap");
                break;
            case 10:
                action = SettingsProvider.getGestureTwoFingersUp(launcher);
                switchLauncherAppStr = "pref_gesture_two_fingers_up_string";
                shortcutUri = SettingsProvider.getShortcutIntent(launcher, "pref_gesture_two_fingers_up");
                break;
            case 11:
                action = SettingsProvider.getGestureTwoFingersDown(launcher);
                switchLauncherAppStr = "pref_gesture_two_fingers_down_string";
                shortcutUri = SettingsProvider.getShortcutIntent(launcher, "pref_gesture_two_fingers_down");
                break;
            case 12:
                action = SettingsProvider.getGestureTwoFingersRotateCCW(launcher);
                switchLauncherAppStr = "pref_gesture_two_fingers_rotate_ccw_string";
                shortcutUri = SettingsProvider.getShortcutIntent(launcher, "pref_gesture_two_fingers_rotate_ccw");
                break;
            case 13:
                action = SettingsProvider.getGestureTwoFingersRotateCW(launcher);
                switchLauncherAppStr = "pref_gesture_two_fingers_rotate_cw_string";
                shortcutUri = SettingsProvider.getShortcutIntent(launcher, "pref_gesture_two_fingers_rotate_cw");
                break;
            case 9:
                shortcutUri = null;
                break;
        }
        // Read before dispatch but used only by action 6.
        final Workspace workspace = launcher.getWorkspace();
        // Action numbers come from the gesture settings; 0 or any number without a case does
        // nothing.
        switch (action) {
            case 1:
                // With hidden apps locked, the unlock screen opens with request code 1101 only if
                // a pattern is stored, so with none stored the gesture does nothing. When they are
                // not locked, the drag layer is hidden before the hidden apps screen starts.
                if (PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_common_lock_hidden_app", false)) {
                    if (!TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(launcher))) {
                        UnlockPatternActivity.startUnlockActivity(launcher, 1101);
                    }
                } else {
                    if (launcher.getDragLayer() != null) {
                        launcher.getDragLayer().setVisibility(View.INVISIBLE);
                    }
                    HideAppsShowActivity.startActivity(launcher);
                }
                break;
            case 2:
                // Expands the notification panel through reflection on StatusBarManager, trying
                // expandNotificationsPanel and then the older expand. A null service makes the
                // first invoke throw and skips the fallback, so nothing opens; fallback errors are
                // printed.
                Object service = launcher.getSystemService("statusbar");
                try {
                    Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
                    Method expandNotificationsPanel = statusBarManager.getDeclaredMethod("expandNotificationsPanel");
                    expandNotificationsPanel.invoke(service);
                } catch (Exception e) {
                    try {
                        Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
                        if (service != null) {
                            Method expand = statusBarManager.getDeclaredMethod("expand");
                            expand.invoke(service);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case 3:
                try {
                    String settingClass = "com.android.settings.Settings";
                    // Chooses a settings class by exact, case-sensitive brand match: Xiaomi uses
                    // MiuiSettings, Huawei or HONOR uses HWSettings, and others use the stock
                    // class. If starting it throws, the generic settings action is tried, and a
                    // second failure is ignored.
                    String brand = android.os.Build.BRAND;
                    if (TextUtils.equals(brand, "Xiaomi")) {
                        settingClass = "com.android.settings.MiuiSettings";
                    } else if (TextUtils.equals(brand, "Huawei") || TextUtils.equals(brand, "HONOR")) {
                        settingClass = "com.android.settings.HWSettings";
                    }
                    launcher.startActivity(OsUtil.getIntent("com.android.settings", settingClass));
                } catch (Exception e) {
                    final Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    try {
                        launcher.startActivity(intent);
                    } catch (Exception e1) {
                    }
                }
                break;
            case 4:
                // Opens this launcher's own settings screen, unlike action 3.
                launcher.startActivity(new Intent(launcher, SettingsActivity.class));

                break;
            case 5:
                launcher.showAppsView(true);
                break;
            case 6:
                workspace.moveToDefaultScreen(true);
                break;
            case 7:
                try {
                    // The hidden list and the chosen app are both semicolon-separated; an entry
                    // like com.example.mail;com.example.mail.Main gives the package and activity
                    // class. Any exception here, including a missing entry or one with fewer than
                    // two parts, is caught and ignored, so nothing launches.
                    String hidePkg = SettingsProvider.getHideAppsPkg(launcher);
                    final String[] hides = hidePkg.split(";");
                    String switchLauncherAppName = SettingsProvider.getGestureAppsPkg(launcher, switchLauncherAppStr);
                    String[] pkgLauncher = null;
                    if (switchLauncherAppName != null) {
                        pkgLauncher = switchLauncherAppName.split(";");
                    }
                    // hidden apps are not launched by gestures
                    for (int i = 0; i < hides.length; i++) {
                        if (TextUtils.equals(hides[i], pkgLauncher[0])) {
                            return;
                        }
                    }
                    // Only the first two parts are used; the intent starts the main entry in a new
                    // task.
                    ComponentName cn = new ComponentName(pkgLauncher[0],
                            pkgLauncher[1]);
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cn);
                    intent.setAction(Intent.ACTION_MAIN);
                    launcher.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case 8:
                try {
                    // Parses the stored URI with no flags; a malformed URI throws
                    // URISyntaxException, which is printed.
                    launcher.startActivity(Intent.parseUri(shortcutUri, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                launcher.showOverviewMode(false);
                break;
            case 10:
                // Toggles recents through an explicit System UI component; if it cannot start, the
                // error is ignored.
                final Intent intent = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setComponent(new ComponentName("com.android.systemui", "com.android.systemui.recent.RecentsActivity"));
                try {
                    launcher.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case 11:
                // Requests a global search with no initial query.
                launcher.startSearch(null, false, null, true);
                break;
            case 12:
                launcher.startVoice();
                break;
        }
    }
}
