package launcher.pie.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.locker.ChooseLockPattern;
import launcher.pie.launcher.locker.UnlockPatternActivity;
import launcher.pie.launcher.setting.fragment.CommonSecurityAndPrivacyPreferences;
import launcher.pie.launcher.setting.fragment.DrawerPreFragment;
import launcher.pie.launcher.setting.fragment.FullScreenDisplayFragment;
import launcher.pie.launcher.setting.fragment.GesturePreFragment;
import launcher.pie.launcher.setting.fragment.GmailUnreadPreFragment;
import launcher.pie.launcher.setting.fragment.LauncherSettingFragment;
import launcher.pie.launcher.setting.fragment.QuickBallFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity open(Intent intent) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static Fragment shown(SettingsActivity settings, String tag) {
        return settings.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The row of the shown preference list whose title is the given text. */
    public static View row(SettingsActivity settings, String title) {
        ViewGroup list = (ViewGroup) ((ViewGroup) settings.findViewById(R.id.fragment_container)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.title);
            if (text != null && title.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void launcherGestureOpensSettingsAndAChangedGestureReachesTheLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Gestures screen, as named by the "fragment_title" extra: swipe up becomes "Launcher settings".
        SettingsActivity gestures = open(new Intent().putExtra("fragment_title", "gueture"));
        assertTrue(shown(gestures, "gueture") instanceof GesturePreFragment);
        row(gestures, "Swipe up").performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, SettingsProvider.getGestureSwipeUp(launcher));

        // The launcher's swipe up now opens the settings, whose top level lists the sub-screens.
        HomeTouch.swipe(launcher, 160, 330, 160, 80);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        SettingsActivity settings = open(started);
        assertTrue(shown(settings, "SETTINGS_FRAGMENT") instanceof LauncherSettingFragment);
        assertEquals("Settings", settings.getTitle().toString());
        row(settings, "Gestures").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(settings, "SETTINGS_FRAGMENT") instanceof GesturePreFragment);
        assertEquals("Gestures", settings.getTitle().toString());

        String[] titles = {"Draw", "unread_gmail", "quick_ball", "full_screen_display"};
        Class<?>[] screens = {DrawerPreFragment.class, GmailUnreadPreFragment.class, QuickBallFragment.class,
                FullScreenDisplayFragment.class};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(screens[i], shown(open(new Intent().putExtra("fragment_title", titles[i])), titles[i]).getClass());
        }
    }

    @Test
    public void isDefaultLauncherFollowsTheHomeAppTheSystemPicks() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsActivity.sForceCheckIsDefaultLauncher = true;
        assertTrue(SettingsActivity.isDefaultLauncher(context));

        ComponentName other = Start.installApp("com.example.home", "Home");
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(other, home);
        context.getPackageManager().addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null, other);
        assertTrue(SettingsActivity.isDefaultLauncher(context));
        SettingsActivity.sForceCheckIsDefaultLauncher = true;
        assertFalse(SettingsActivity.isDefaultLauncher(context));
        // The answer is cached in statics that outlive this test: the next caller checks afresh.
        SettingsActivity.sForceCheckIsDefaultLauncher = true;
    }

    @Test
    public void hiddenAppsEntryAsksForThePatternFirstAndBackLeavesSubScreensFirst() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        SettingsActivity.startLauncherSetting(launcher, Boolean.TRUE);
        SettingsActivity settings = open(shadowOf(launcher).getNextStartedActivity());
        ShadowActivity.IntentForResult lock = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ChooseLockPattern.class.getName(), lock.intent.getComponent().getClassName());
        assertEquals(1102, lock.requestCode);
        shadowOf(settings).receiveResult(lock.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(settings, "SETTINGS_FRAGMENT") instanceof CommonSecurityAndPrivacyPreferences);

        // Back leaves the security screen for the top level, then closes the settings.
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(settings, "SETTINGS_FRAGMENT") instanceof LauncherSettingFragment);
        assertEquals("Settings", settings.getTitle().toString());
        assertFalse(settings.isFinishing());
        settings.onBackPressed();
        assertTrue(settings.isFinishing());

        // With a pattern set, the same entry asks to unlock instead.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString("pref_common_change_unlock_pattern", "0124").commit();
        SettingsActivity.startLauncherSetting(launcher, Boolean.TRUE);
        settings = open(shadowOf(launcher).getNextStartedActivity());
        lock = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(UnlockPatternActivity.class.getName(), lock.intent.getComponent().getClassName());
        assertEquals(1102, lock.requestCode);
    }
}
